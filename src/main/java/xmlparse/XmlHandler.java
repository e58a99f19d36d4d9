package xmlparse;

import app.image.ZoomableImage;

/** The contacts-XML handler base under the name FeedParser uses: pathStack and buffer are its element stack and text. */
public class XmlHandler extends ZoomableImage {
    public final Object pathStack = elementStack;
    public final Object buffer = text;

    public XmlHandler(int mode, boolean flag) {
        super(mode, flag);
    }
}
