package app.sync.xml;

import java.util.Stack;

import org.xml.sax.Attributes;

import app.image.ZoomableImage;
import app.model.ParseResult;
import app.util.UrlUtils;

/**
 * Handler of a whole contacts backup file (kind 996368): a feed of entry elements, one per
 * contact. Each entry becomes a ParsedData of its child elements' texts (decoded, except
 * sync:extension which is kept as written), listed under "entry" of entriesHandler.
 */
public final class FeedContentHandler extends ZoomableImage {
    public static final String[] entryPath = {"entry"};

    public ParsedData entriesHandler;
    public AddressEntry currentAddress;
    public ParsedData currentItem;

    public FeedContentHandler(int mode, boolean flag) {
        super(mode, flag);
    }

    @Override
    public void handleStartElement(String uri, String localName, String qName, Attributes attributes) {
        super.handleStartElement(uri, localName, qName, attributes);
        if (matchesPath(entryPath)) {
            currentItem = new ParsedData();
        }
    }

    @Override
    public void handleEndElement(String uri, String localName, String qName) {
        try {
            Stack<?> stack = (Stack<?>) elementStack;
            if (matchesPath(entryPath)) {
                if (currentItem != null) {
                    entriesHandler.addToList("entry", currentItem.values);
                    currentItem = null;
                }
            } else if (currentItem != null && stack.size() >= 2 && "entry".equals(stack.get(stack.size() - 2))) {
                String name = (String) stack.peek();
                String value = ((StringBuilder) text).toString();
                currentItem.putValue(name, name.equals("sync:extension") ? value : UrlUtils.decodeText(value));
            }
        } finally {
            super.handleEndElement(uri, localName, qName);
        }
    }

    @Override
    public ParseResult takeResult() {
        return entriesHandler;
    }
}
