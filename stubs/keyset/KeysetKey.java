// Stand-in for Tink's proto Keyset.Key with the static field setters R8 left on it.
package keyset;

public final class KeysetKey {
    private KeyData keyData;
    private int keyId;
    private KeyStatus status = KeyStatus.UNKNOWN_STATUS;
    private OutputPrefixType outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;

    public static KeysetBuilder newBuilder() {
        return new KeysetBuilder(new KeysetKey());
    }

    /**
     * Null is accepted here and clears the key data, while the protobuf-lite setter throws
     * NullPointerException on null.
     */
    public static void setKeyData(KeysetKey key, KeyData data) {
        key.keyData = data;
    }

    public static void setKeyId(KeysetKey key, int id) {
        key.keyId = id;
    }

    public static void setEnabled(KeysetKey key) {
        key.status = KeyStatus.ENABLED;
    }

    public static void setOutputPrefixType(KeysetKey key, OutputPrefixType type) {
        key.outputPrefixType = type;
    }

    public boolean hasKeyData() {
        return keyData != null;
    }

    public KeyData keyData() {
        return keyData;
    }

    public int keyId() {
        return keyId;
    }

    public KeyStatus status() {
        return status;
    }

    public OutputPrefixType outputPrefixType() {
        return outputPrefixType;
    }
}
