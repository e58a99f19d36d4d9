// Stand-in for Tink's PrimitiveSet: entries grouped by prefix, the primary, the primitive class.
package primitives;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import keys.PrefixKey;
import keys.PrimitiveEntry;

public final class EntrySet {
    public final ConcurrentHashMap<Object, Object> entries = new ConcurrentHashMap<>();
    public final Class<?> primitiveClass;
    public PrimitiveEntry primary;

    public EntrySet(Class<?> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    @SuppressWarnings("unchecked")
    public List<Object> entriesFor(byte[] identifier) {
        Object list = entries.get(new PrefixKey(identifier));
        return list == null ? Collections.emptyList() : (List<Object>) list;
    }
}
