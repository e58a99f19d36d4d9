package app.model;

/** A result a contacts-XML handler hands over when parsing ends (kind 5: a plain result node). */
public class ParseResult {
    public final int kind;

    public ParseResult(int kind) {
        this.kind = kind;
    }
}
