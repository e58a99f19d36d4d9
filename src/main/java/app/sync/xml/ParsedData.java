/*
 * Address node extended with a name, a description, single string values by key, and lists of maps
 * by key.
 */
package app.sync.xml;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class ParsedData extends AddressEntry {
    public HashMap values = null;
    public HashMap lists = null;
    public String name = null;
    public String description = null;

    public ParsedData() {
        this.values = new HashMap();
        this.lists = new HashMap();
    }

    /**
     * Creates the list for a key on its first add, so getList returns null only for keys never
     * added. Entries keep their insertion order.
     */
    public final void addToList(String key, Map entryMap) {
        HashMap map = this.lists;
        List list = (List) map.get(key);
        if (list == null) {
            list = new LinkedList();
            map.put(key, list);
        }
        list.add(entryMap);
    }

    public final String getValue(String key) {
        return (String) this.values.get(key);
    }

    public final List getList(String key) {
        return (List) this.lists.get(key);
    }

    public final void putValue(String key, String value) {
        this.values.put(key, value);
    }
}
