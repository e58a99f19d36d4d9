// Stand-in for Tink's proto KeyData (type URL, serialized key, material type).
package keyset;

public final class KeyData {
    public String typeUrl = "";
    public byte[] value = new byte[0];
    public KeyMaterialType keyMaterialType = KeyMaterialType.SYMMETRIC;

    public String typeUrl() {
        return typeUrl;
    }

    public byte[] value() {
        return value;
    }

    public KeyMaterialType keyMaterialType() {
        return keyMaterialType;
    }
}
