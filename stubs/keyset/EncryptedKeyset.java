// Stand-in for Tink's proto EncryptedKeyset: the whole input is the encrypted keyset bytes.
package keyset;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class EncryptedKeyset {
    private final ByteString encryptedKeyset;

    private EncryptedKeyset(ByteString encryptedKeyset) {
        this.encryptedKeyset = encryptedKeyset;
    }

    public static EncryptedKeyset parseFrom(byte[] bytes, Object registry) {
        return new EncryptedKeyset(ByteString.copyFrom(bytes == null ? new byte[0] : bytes));
    }

    public ByteString encryptedKeyset() {
        return encryptedKeyset;
    }
}
