package Q3;

import O5.RecordSink;

import app.image.ZoomableImage;

/** The contacts-XML handler base under the name SyncContactHandler uses: stack and textBuffer are its element stack and text; the records go to getSink(). */
public abstract class XmlBaseHandler extends ZoomableImage {
    public final Object stack = elementStack;
    public final Object textBuffer = text;

    public XmlBaseHandler(int mode, boolean flag) {
        super(mode, flag);
    }

    public abstract RecordSink getSink();
}
