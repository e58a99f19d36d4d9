package types;

/** A switch-map holder picked by kind (MediaType keeps one as codeMap; nothing reads it). */
public final class MimeTypes {
    public final int kind;

    public MimeTypes(int kind) {
        this.kind = kind;
    }
}
