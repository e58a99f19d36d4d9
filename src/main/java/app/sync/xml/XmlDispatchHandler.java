/*
 * Routes SAX callbacks to a per-document delegate chosen by the numeric kind. startDocument builds
 * a FeedParser, a ContactXmlHandler or a FeedContentHandler, the element and text callbacks
 * forward to it, and resolveResult returns its takeResult. Twelve kinds use the delegate without a
 * null check, so for them startDocument must run before any other callback. For 996368 a missing
 * delegate turns every call into a no-op, with null as the result. Any other kind leaves the
 * delegate null and does nothing.
 */
package app.sync.xml;

import app.image.ZoomableImage;

import app.model.ParseResult;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlDispatchHandler extends DefaultHandler
{

    public final int kind;

    /**
     * Supplied by the caller. Only kind 996368 uses it, and only when it is a ParsedData.
     */
    public final ParseResult sink;

    public XmlDispatchHandler(int kind, ParseResult sink)
    {
        this.kind = kind;
        this.sink = sink;
    }

    /**
     * Stays null until startDocument runs and is replaced on every later startDocument, so the
     * previous document's delegate and its state are dropped.
     */
    public ZoomableImage delegate = null;

    /**
     * For kind 13328 the delegate is a ContactXmlHandler, whose takeResult also installs a fresh
     * record, so two calls return different objects.
     */
    public ParseResult resolveResult() {
        switch (this.kind) {
        case 65521:
        case 13313:
        case 13314:
        case 13315:
        case 13316:
        case 13317:
        case 13319:
        case 13320:
        case 13321:
        case 13329:
        case 13331:
        case 13328:
            return this.delegate.takeResult();
        case 996368:
            if (this.delegate != null) {
                return this.delegate.takeResult();
            } else {
                return null;
            }
        default:
            return null;
        }
    }

    @Override
    public void characters(char[] chars, int start, int length)
    {
        // Uses the same twelve kinds as resolveResult. Every other kind drops the text.
        switch (this.kind) {
        case 65521:
        case 13313:
        case 13314:
        case 13315:
        case 13316:
        case 13317:
        case 13319:
        case 13320:
        case 13321:
        case 13329:
        case 13331:
        case 13328:
            this.delegate.appendText(chars, start, length);
            break;
        case 996368:
            if (this.delegate != null) {
                this.delegate.appendText(chars, start, length);
            }
            break;
        }
    }

    @Override
    public void endElement(String ns, String name, String qname)
    {
        switch (this.kind) {
        case 65521:
        case 13313:
        case 13314:
        case 13315:
        case 13316:
        case 13317:
        case 13319:
        case 13320:
        case 13321:
        case 13329:
        case 13331:
        case 13328:
            this.delegate.closeElement(ns, name, qname);
            break;
        case 996368:
            if (this.delegate != null) {
                this.delegate.closeElement(ns, name, qname);
            }
            break;
        }
    }

    @Override
    public void startDocument()
    {
        switch (this.kind) {
        case 65521:
        case 13313:
        case 13314:
        case 13315:
        case 13316:
        case 13317:
        case 13319:
        case 13320:
        case 13321:
        case 13329:
        case 13331:
            // Eleven kinds share FeedParser. Its handler fields are nulled first, so only the one
            // set by the inner switch is non-null.
            final FeedParser feedParser = new FeedParser(6, false);
            feedParser.entryTextHandler = null;
            feedParser.itemsHandler = null;
            feedParser.entriesHandler = null;
            feedParser.currentAddress = null;
            feedParser.currentItem = null;
            feedParser.errorHandler = null;
            // state receives the kind itself after construction with 6.
            feedParser.state = this.kind;
            // Each of the eleven kinds gets exactly one handler: errorHandler, itemsHandler,
            // entryTextHandler, entriesHandler or currentAddress. For example, 13320 gets an
            // EntryGroup in entriesHandler.
            switch (this.kind) {
            case 65521:
            case 13313:
            case 13331:
                feedParser.errorHandler = new xmlmodel.XmlNode(5);
                break;
            case 13314:
                EntryGroup group = new EntryGroup(5);
                group.items = null;
                feedParser.itemsHandler = group;
                break;
            case 13315:
            case 13316:
            case 13317:
            case 13319:
                feedParser.entryTextHandler = new xmlmodel.XmlNode(5);
                break;
            case 13320:
                EntryGroup group2 = new EntryGroup(5);
                group2.items = null;
                feedParser.entriesHandler = group2;
                break;
            case 13321:
            case 13329:
                feedParser.currentAddress = new AddressEntry();
                break;
            }
            this.delegate = feedParser;
            break;
        case 13328:
            final ContactXmlHandler contactHandler = new ContactXmlHandler(6, false);
            // contact is cleared and then given a new ParsedData, so each document starts from a
            // new record.
            contactHandler.contact = null;
            contactHandler.contact = new ParsedData();
            this.delegate = contactHandler;
            break;
        case 996368:
            final FeedContentHandler contentHandler = new FeedContentHandler(6, false);
            contentHandler.entriesHandler = null;
            contentHandler.currentAddress = null;
            contentHandler.currentItem = null;
            ParseResult sink = this.sink;
            // When sink is a ParsedData, this document's entries are written into the caller's
            // object. Otherwise a new ParsedData is created just after.
            if (sink != null && sink instanceof ParsedData) {
                contentHandler.entriesHandler = (ParsedData)sink;
            }
            if (contentHandler.entriesHandler == null) {
                contentHandler.entriesHandler = new ParsedData();
            }
            this.delegate = contentHandler;
            break;
        }
    }

    @Override
    public void startElement(String ns, String name, String qname, Attributes attributes)
    {
        // Kinds outside the twelve and 996368 ignore the element.
        switch (this.kind) {
        case 65521:
        case 13313:
        case 13314:
        case 13315:
        case 13316:
        case 13317:
        case 13319:
        case 13320:
        case 13321:
        case 13329:
        case 13331:
        case 13328:
            this.delegate.openElement(ns, name, qname, attributes);
            break;
        case 996368:
            if (this.delegate != null) {
                this.delegate.openElement(ns, name, qname, attributes);
            }
            break;
        default:
            break;
        }
    }

}
