// Stand-in for Tink's Util: initialized (the registry's init marker), keysetInfo(keyset).
package keys;

import keyset.Keyset;

public final class KeysetUtil {
    public static final boolean initialized = true;

    private KeysetUtil() {
    }

    public static Object keysetInfo(Keyset keyset) {
        return "KeysetInfo{primaryKeyId=" + keyset.primaryKeyId() + ", keys=" + keyset.keyCount() + "}";
    }
}
