// Stand-in for androidx.security.crypto.MasterKeys (Jetpack Security). The Android Keystore does
// not exist here: getOrCreate only returns the alias of the master key the real library would
// create; no key is made.
package androidx.security.crypto;

public final class MasterKeys {
    /** The real constant is a KeyGenParameterSpec; here only its alias is kept. */
    public static final String AES256_GCM_SPEC = "_androidx_security_master_key_";

    private MasterKeys() {
    }

    public static String getOrCreate(String keySpec) {
        return keySpec;
    }
}
