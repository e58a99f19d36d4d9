/*
 * Forwards each tagged record the RecordSink receives into one contact's ParsedData, adding it to
 * that contact's list under the same tag.
 */
package app.sync.xml;

import java.util.Map;

import O5.RecordSink;

/** Puts SyncContactHandler's records into a contact's ParsedData. */
public final class ContactRecordSink implements RecordSink {
    public final ParsedData contact;

    public ContactRecordSink(ParsedData contact) {
        this.contact = contact;
    }

    @Override
    public void addToList(String tag, Map record) {
        contact.addToList(tag, record);
    }
}
