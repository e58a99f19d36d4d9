package O5;

import java.util.Map;

/** Receives the records of a contact, each a map of element names to texts, under its element name. */
public interface RecordSink {
    void addToList(String tag, Map record);
}
