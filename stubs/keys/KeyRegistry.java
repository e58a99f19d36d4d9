// Stand-in for Tink's Registry: the wrappers by primitive class, key managers by type URL
// (none registered here: creating a primitive or key data for an unknown type fails as in Tink).
package keys;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

import keyset.KeyData;
import keyset.KeyTemplate;

public final class KeyRegistry {
    public static final ConcurrentHashMap<Class<?>, WrapperFactory> wrappers = new ConcurrentHashMap<>();

    private KeyRegistry() {
    }

    public static Object createPrimitive(String typeUrl, byte[] value, Class<?> primitiveClass) throws GeneralSecurityException {
        throw new GeneralSecurityException("No key manager found for key type " + typeUrl);
    }

    public static KeyData newKeyData(KeyTemplate template) throws GeneralSecurityException {
        throw new GeneralSecurityException("No key manager found for key type " + template.typeUrl);
    }
}
