/*
 * Parser driven by SAX-style callbacks that turns sync feed XML into FeedEntry and AddressEntry
 * objects, with the integer state choosing which elements matter. handleStartElement creates a new
 * item when an entry opens and reads link attributes. handleCharacters buffers text under the
 * paths of interest. handleEndElement turns that text into fields, and at an entry's end it either
 * adds a complete item to a group or drops it. currentItem and currentAddress carry the entry
 * being built across these callbacks, and nextHandler returns the object that receives the result
 * for the current state.
 */
package app.sync.xml;

import feed.FeedEntry;

import urlutil.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Stack;

import org.xml.sax.Attributes;

import xmlmodel.XmlNode;

import xmlparse.XmlHandler;

public final class FeedParser extends XmlHandler {
    /**
     * Each path lists an element name followed by the names enclosing it. So feedTitlePath means a
     * title within an entry within a feed, and entryTitlePath means a title within an entry.
     */
    public static final String[] feedEntryPath = {"entry", "feed"};
    public static final String[] feedTitlePath = {"title", "entry", "feed"};
    public static final String[] feedLinkPath = {"link", "entry", "feed"};
    public static final String[] addressCountPath = {"sync:address_count", "entry", "feed"};
    public static final String[] feedModifiedPath = {"modified", "entry", "feed"};
    public static final String[] addressIdPath = {"sync:address_id", "entry", "feed"};
    public static final String[] relFileDelFlgPath = {"sync:rel_file_del_flg", "entry", "feed"};
    public static final String[] entryPath = {"entry"};
    public static final String[] entryTitlePath = {"title", "entry"};
    public static final String[] entryLinkPath = {"link", "entry"};
    public static final String[] entryIssuedPath = {"issued", "entry"};
    public static final String[] entryModifiedPath = {"modified", "entry"};
    public static final String[] syncgroupIdPath = {"sync:syncgroup_id", "entry"};
    public static final String[] entryAddressIdPath = {"sync:address_id", "entry"};
    public static final String[] errorCodePath = {"code", "error"};
    public static final String[] errorMessagePath = {"message", "error"};
    /**
     * The entry being built between the start and end of an entry element in the entry-item
     * states. It is null outside an entry, and then text and link handling skip their work.
     */
    public FeedEntry currentItem;
    /**
     * The address being filled in. State 13320 creates it at each entry start, while states 13321
     * and 13329 only update one that is already set.
     */
    public AddressEntry currentAddress;
    /**
     * Selects which paths and which handler apply. Every callback reads it, but nothing here
     * changes it, so it must be set before parsing begins.
     */
    public int state;
    /**
     * The four handler fields start null and are only read here. itemsHandler and entriesHandler
     * receive the collected items; if either is unset, the add throws, the exception is swallowed,
     * and the item is lost.
     */
    public XmlNode errorHandler = null;
    public XmlNode entryTextHandler = null;
    public EntryGroup entriesHandler = null;
    public EntryGroup itemsHandler = null;

    /**
     * Passes mode and flag straight to XmlHandler; state and the handlers are left for the caller
     * to set.
     */
    public FeedParser(int mode, boolean flag) {
        super(mode, flag);
    }

    /**
     * Fills an entry's syncgroupId from a link's href attribute, but only while the entry exists
     * and has no sync group yet, so the first value found wins. Attributes are scanned in order,
     * and the loop stops at the first href whose syncgroup_id= query parameter is non-empty. An
     * href without that parameter is passed over and the scan continues.
     */
    public static void readSyncgroupHref(FeedEntry feedEntry, Attributes attributes) {
        String queryParam;
        if (feedEntry == null || feedEntry.syncgroupId.length() != 0) {
            return;
        }
        for (int i = 0; i < attributes.getLength(); i++) {
            if (attributes.getLocalName(i).equals("href") && (queryParam = UrlUtils.getQueryParam(attributes.getValue(i), "syncgroup_id=")) != null && queryParam.length() > 0) {
                feedEntry.syncgroupId = queryParam;
                return;
            }
        }
    }

    /**
     * Buffers element text for the paths each state cares about and ignores the rest. SAX can
     * split one element's text across several calls, so each chunk goes to appendText, and
     * handleEndElement reads the gathered text from the buffer. In state 13314 nothing is buffered
     * until an entry has been opened, and states not listed here buffer nothing.
     */
    @Override
    public final void handleCharacters(char[] ch, int start, int length) {
        try {
            if (this.state == 65521) {
                if (matchesPath(errorCodePath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else if (matchesPath(errorMessagePath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else {
                    return;
                }
            }
            if (this.state == 13314) {
                if (this.currentItem == null) {
                    return;
                }
                if (matchesPath(feedTitlePath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else if (matchesPath(addressCountPath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else if (!matchesPath(entryModifiedPath)) {
                    return;
                } else {
                    appendText(new String(ch, start, length));
                    return;
                }
            } else if (this.state == 13315) {
                // States 13315, 13316 and 13317 keep only an entry's title text.
                if (matchesPath(entryTitlePath)) {
                    appendText(new String(ch, start, length));
                }
            } else if (this.state == 13316) {
                if (matchesPath(entryTitlePath)) {
                    appendText(new String(ch, start, length));
                }
            } else if (this.state == 13317) {
                if (matchesPath(entryTitlePath)) {
                    appendText(new String(ch, start, length));
                }
            } else if (this.state == 13319) {
                // State 13319 also keeps the sync group id text, which handleEndElement stores
                // without decoding.
                if (matchesPath(entryTitlePath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else if (matchesPath(syncgroupIdPath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else {
                    return;
                }
            } else if (this.state == 13320) {
                if (matchesPath(feedModifiedPath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else if (matchesPath(addressIdPath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else if (!matchesPath(relFileDelFlgPath)) {
                    return;
                } else {
                    appendText(new String(ch, start, length));
                    return;
                }
            } else if (this.state == 13321) {
                if (matchesPath(entryIssuedPath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else if (matchesPath(entryAddressIdPath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else {
                    return;
                }
            } else if (this.state != 13329) {
            } else {
                if (matchesPath(entryModifiedPath)) {
                    appendText(new String(ch, start, length));
                    return;
                } else {
                    return;
                }
            }
        } catch (Throwable ignored) {
            // A failure on one element does not stop the rest of the document
        }
    }

    /**
     * Turns the buffered text of the closing element into a field of the current entry or address,
     * or finishes that entry. Empty text leaves fields unchanged, and any exception is swallowed.
     * The pop in the finally block removes one path level on every exit, including early returns,
     * so the path stack stays matched to the start tags.
     */
    @Override
    public final void handleEndElement(String uri, String localName, String qName) {
        String decoded;
        try {
            if (this.state == 65521) {
                StringBuilder text = (StringBuilder) this.buffer;
                if (matchesPath(errorCodePath)) {
                    UrlUtils.decode(text.toString());
                    this.errorHandler.getClass();
                } else if (matchesPath(errorMessagePath)) {
                    UrlUtils.decode(text.toString());
                    this.errorHandler.getClass();
                }
            } else if (this.state == 13314) {
                StringBuilder text = (StringBuilder) this.buffer;
                // The first branch handles fields inside an entry. The collection step below runs
                // only when the feed's entry element itself closes while an entry is open.
                if (!matchesPath(feedEntryPath) || this.currentItem == null) {
                    if (text.length() <= 0 || this.currentItem == null) {
                        return;
                    }
                    // Titles pass through UrlUtils.decode; a null result leaves the old title in
                    // place.
                    if (matchesPath(feedTitlePath)) {
                        String title = UrlUtils.decode(text.toString());
                        if (title != null) {
                            this.currentItem.title = title;
                            return;
                        } else {
                            this.currentItem.getClass();
                            return;
                        }
                    } else if (matchesPath(addressCountPath)) {
                        // For text "12", addressCount becomes 12. "-3" parses but is rejected, so
                        // the field keeps its value. "abc" throws NumberFormatException, which the
                        // outer catch swallows.
                        int count = Integer.parseInt(text.toString());
                        if (count >= 0) {
                            this.currentItem.addressCount = count;
                            return;
                        } else {
                            this.currentItem.getClass();
                            return;
                        }
                    } else if (!matchesPath(entryModifiedPath)) {
                        return;
                    } else {
                        String value = text.toString();
                        this.currentItem.getClass();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(value);
                        } catch (Throwable ignored) {
                        }
                        Calendar calendar = Calendar.getInstance();
                        if (date != null) {
                            calendar.setTime(date);
                            return;
                        }
                        return;
                    }
                }
                // An entry is kept only when it has a non-empty sync group, a non-empty title and
                // an addressCount other than -1; otherwise it is dropped. Either way currentItem
                // is cleared, so text that follows the entry is ignored.
                EntryGroup entryGroup = this.itemsHandler;
                FeedEntry feedEntry = this.currentItem;
                // Only complete entries are collected
                if (feedEntry.syncgroupId.length() != 0 && feedEntry.title.length() != 0 && feedEntry.addressCount != -1) {
                    // The LinkedList is created on the first kept entry; if no entry qualifies,
                    // items stays as it was, possibly null.
                    if (((LinkedList) entryGroup.items) == null) {
                        entryGroup.items = new LinkedList();
                    }
                    ((LinkedList) entryGroup.items).add(feedEntry);
                }
                this.currentItem = null;
            } else if (this.state == 13315) {
                StringBuilder text = (StringBuilder) this.buffer;
                // In states 13315 to 13317, closing an entry just clears currentItem, and nothing
                // is added to a group.
                if (matchesPath(entryPath) && this.currentItem != null) {
                    this.currentItem = null;
                } else if (text.length() > 0 && this.currentItem != null && matchesPath(entryTitlePath) && (decoded = UrlUtils.decode(text.toString())) != null) {
                    this.currentItem.title = decoded;
                }
            } else if (this.state == 13316) {
                StringBuilder text = (StringBuilder) this.buffer;
                if (matchesPath(entryPath) && this.currentItem != null) {
                    this.currentItem = null;
                } else if (text.length() > 0 && this.currentItem != null && matchesPath(entryTitlePath) && (decoded = UrlUtils.decode(text.toString())) != null) {
                    this.currentItem.title = decoded;
                }
            } else if (this.state == 13317) {
                StringBuilder text = (StringBuilder) this.buffer;
                if (matchesPath(entryPath) && this.currentItem != null) {
                    this.currentItem = null;
                } else if (text.length() > 0 && this.currentItem != null && matchesPath(entryTitlePath) && (decoded = UrlUtils.decode(text.toString())) != null) {
                    this.currentItem.title = decoded;
                }
            } else if (this.state == 13319) {
                StringBuilder text = (StringBuilder) this.buffer;
                if (matchesPath(entryPath) && this.currentItem != null) {
                    this.currentItem = null;
                    return;
                }
                if (text.length() > 0 && this.currentItem != null) {
                    if (matchesPath(entryTitlePath)) {
                        decoded = UrlUtils.decode(text.toString());
                        if (decoded != null) {
                            this.currentItem.title = decoded;
                            return;
                        } else {
                            this.currentItem.getClass();
                            return;
                        }
                    } else if (!matchesPath(syncgroupIdPath)) {
                        return;
                    } else {
                        // Unlike the title, the sync group id is stored without UrlUtils.decode.
                        String value = text.toString();
                        if (value != null) {
                            this.currentItem.syncgroupId = value;
                            return;
                        } else {
                            this.currentItem.getClass();
                            return;
                        }
                    }
                }
            } else if (this.state == 13320) {
                StringBuilder text = (StringBuilder) this.buffer;
                // Closing an entry while an address is open keeps the address only when both
                // addressId and modified are non-empty. Kept addresses go into an ArrayList
                // created on first use, and currentAddress is cleared either way.
                if (matchesPath(entryPath) && this.currentAddress != null) {
                    AddressEntry addressEntry = this.currentAddress;
                    EntryGroup entryGroup = this.entriesHandler;
                    // Only complete addresses are collected
                    if (addressEntry.addressId.length() != 0 && addressEntry.modified.length() != 0) {
                        if (((ArrayList) entryGroup.items) == null) {
                            entryGroup.items = new ArrayList();
                        }
                        ((ArrayList) entryGroup.items).add(addressEntry);
                    }
                    this.currentAddress = null;
                } else if (text.length() > 0 && this.currentAddress != null) {
                    // Values are stored raw, so a later element with the same path overwrites an
                    // earlier one.
                    if (matchesPath(feedModifiedPath)) {
                        String value = text.toString();
                        this.currentAddress.modified = value;
                        return;
                    } else if (matchesPath(addressIdPath)) {
                        String value = text.toString();
                        this.currentAddress.addressId = value;
                        return;
                    } else if (!matchesPath(relFileDelFlgPath)) {
                        return;
                    } else {
                        int flag = Integer.parseInt(text.toString());
                        if (flag == 0 || flag == 1) {
                            this.currentAddress.getClass();
                            return;
                        }
                        return;
                    }
                }
            } else if (this.state == 13321) {
                StringBuilder text = (StringBuilder) this.buffer;
                // State 13321 fills an existing address: issued text becomes modified, and address
                // id text becomes addressId.
                if (text.length() <= 0 || this.currentAddress == null) {
                    return;
                }
                if (matchesPath(entryIssuedPath)) {
                    String value = text.toString();
                    this.currentAddress.modified = value;
                    return;
                } else if (!matchesPath(entryAddressIdPath)) {
                    return;
                } else {
                    String value = text.toString();
                    this.currentAddress.addressId = value;
                    return;
                }
            } else if (this.state != 13329) {
            } else {
                // State 13329 takes modified from the entry's modified element; addressId comes
                // from the link href in handleStartElement.
                StringBuilder text = (StringBuilder) this.buffer;
                if (text.length() <= 0 || this.currentAddress == null || !matchesPath(entryModifiedPath)) {
                    return;
                }
                String value = text.toString();
                this.currentAddress.modified = value;
            }
        } catch (Throwable ignored) {
            // A value that fails to parse is skipped
        } finally {
            ((Stack) this.pathStack).pop();
        }
    }

    /**
     * Lets the base class process the tag first. Then, depending on state, it starts a fresh item
     * when an entry opens or reads identifiers from a link's href. States 13321 and 13329 never
     * create an address here, so they depend on currentAddress having been set beforehand.
     */
    @Override
    public final void handleStartElement(String uri, String localName, String qName, Attributes attributes) {
        super.handleStartElement(uri, localName, qName, attributes);
        try {
            if (this.state == 13314) {
                if (matchesPath(feedEntryPath)) {
                    // Opening an entry always replaces currentItem, so an earlier entry that never
                    // closed is discarded without being collected.
                    this.currentItem = new FeedEntry(1);
                } else if (!matchesPath(feedLinkPath)) {
                } else {
                    readSyncgroupHref(this.currentItem, attributes);
                }
            } else if (this.state == 13315) {
                if (matchesPath(entryPath)) {
                    this.currentItem = new FeedEntry(1);
                } else if (!matchesPath(entryLinkPath)) {
                } else {
                    readSyncgroupHref(this.currentItem, attributes);
                }
            } else if (this.state == 13316) {
                if (matchesPath(entryPath)) {
                    this.currentItem = new FeedEntry(1);
                }
            } else if (this.state == 13317) {
                if (matchesPath(entryPath)) {
                    this.currentItem = new FeedEntry(1);
                } else if (!matchesPath(entryLinkPath)) {
                } else {
                    readSyncgroupHref(this.currentItem, attributes);
                }
            } else if (this.state == 13319) {
                if (matchesPath(entryPath)) {
                    this.currentItem = new FeedEntry(1);
                }
            } else if (this.state == 13320) {
                // Each entry in state 13320 starts a new empty AddressEntry, dropping any
                // unfinished one.
                if (matchesPath(feedEntryPath)) {
                    this.currentAddress = new AddressEntry();
                }
            } else if (this.state != 13329 || this.currentAddress == null || !matchesPath(entryLinkPath)) {
            } else {
                // Only an address that has no id yet takes one from the href's address_id= query
                // parameter. The first href with a non-empty value wins and ends the scan; other
                // hrefs are skipped.
                if (this.currentAddress.addressId.length() == 0) {
                    for (int i = 0; i < attributes.getLength(); i++) {
                        if (attributes.getLocalName(i).equals("href")) {
                            String queryParam = UrlUtils.getQueryParam(attributes.getValue(i), "address_id=");
                            if (queryParam != null && queryParam.length() > 0) {
                                this.currentAddress.addressId = queryParam;
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            // A failure on one element does not stop the rest of the document
        }
    }

    /**
     * Returns the object that receives this parse's results: errorHandler for states 65521, 13313
     * and 13331, and itemsHandler for 13314. It returns entryTextHandler for 13315, 13316, 13317
     * and 13319, entriesHandler for 13320, and the current address for 13321 and 13329. Any other
     * state yields null.
     */
    @Override
    public final XmlNode nextHandler() {
        if (this.state == 65521 || this.state == 13313 || this.state == 13331) {
            return this.errorHandler;
        }
        if (this.state == 13314) {
            return this.itemsHandler;
        }
        if (this.state == 13315 || this.state == 13316 || this.state == 13317 || this.state == 13319) {
            return this.entryTextHandler;
        }
        if (this.state == 13320) {
            return this.entriesHandler;
        }
        if (this.state == 13321 || this.state == 13329) {
            return this.currentAddress;
        }
        return null;
    }
}
