package xmlmodel;

import app.model.ParseResult;

/** ParseResult under the name the feed parser's result classes use. */
public class XmlNode extends ParseResult {
    public XmlNode(int kind) {
        super(kind);
    }
}
