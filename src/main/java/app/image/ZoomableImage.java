package app.image;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.Stack;

import app.model.ParseResult;

/**
 * Base of the contacts-XML SAX handlers. It keeps the names of the open elements (innermost on
 * top, elementStack) and the text of the current element (text), and answers whether the open
 * elements end with a given path (matchesPath: the element first, then its ancestors outwards).
 * SAX events come in either as DefaultHandler calls or through openElement/closeElement/
 * appendText, which a dispatching handler forwards; subclasses override either set.
 */
public class ZoomableImage extends DefaultHandler {
    public final Object elementStack = new Stack<String>();
    public final Object text = new StringBuilder();

    public ZoomableImage() {}

    public ZoomableImage(int mode, boolean flag) {}

    @SuppressWarnings("unchecked")
    public boolean matchesPath(String[] path) {
        Stack<String> stack = (Stack<String>) elementStack;
        if (path.length > stack.size()) {
            return false;
        }
        for (int i = 0; i < path.length; i++) {
            if (!path[i].equals(stack.get(stack.size() - 1 - i))) {
                return false;
            }
        }
        return true;
    }

    public void addText(String chunk) {
        ((StringBuilder) text).append(chunk);
    }

    public void appendText(String chunk) {
        addText(chunk);
    }

    // ---- the forwarded events ----

    public void openElement(String uri, String localName, String qName, Attributes attributes) {
        handleStartElement(uri, localName, qName, attributes);
    }

    public void closeElement(String uri, String localName, String qName) {
        handleEndElement(uri, localName, qName);
    }

    public void appendText(char[] ch, int start, int length) {
        handleCharacters(ch, start, length);
    }

    /** Pushes the element's name and starts its text afresh. */
    @SuppressWarnings("unchecked")
    public void handleStartElement(String uri, String localName, String qName, Attributes attributes) {
        ((Stack<String>) elementStack).push(qName != null && qName.length() > 0 ? qName : localName);
        ((StringBuilder) text).setLength(0);
    }

    public void handleEndElement(String uri, String localName, String qName) {
        ((Stack<?>) elementStack).pop();
    }

    public void handleCharacters(char[] ch, int start, int length) {
        addText(new String(ch, start, length));
    }

    /** What parsing produced; the parser hands it over once. */
    public ParseResult takeResult() {
        return nextHandler();
    }

    public ParseResult nextHandler() {
        return null;
    }

    // ---- DefaultHandler ----

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        openElement(uri, localName, qName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        closeElement(uri, localName, qName);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        appendText(ch, start, length);
    }
}
