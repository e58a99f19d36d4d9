// Stand-in for Tink's proto Keyset (primary key id and keys). parseFrom reads the stand-in's own
// serialized form (see toBytes): primary id, then per key: id, status, prefix type, material type,
// type URL, value.
package keyset;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class Keyset {
    public int primaryKeyId;
    public final List<KeysetKey> keys = new ArrayList<>();

    public int keyCount() {
        return keys.size();
    }

    public int primaryKeyId() {
        return primaryKeyId;
    }

    public List<KeysetKey> keys() {
        return keys;
    }

    public static Keyset parseFrom(byte[] bytes, Object registry) throws InvalidProtocolBufferException {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            Keyset keyset = new Keyset();
            keyset.primaryKeyId = in.readInt();
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                KeysetKey key = new KeysetKey();
                KeysetKey.setKeyId(key, in.readInt());
                KeyStatus status = KeyStatus.values()[in.readInt()];
                // Only ENABLED survives a round trip: a DISABLED or DESTROYED key written by
                // toBytes reads back as UNKNOWN_STATUS, whereas a Tink proto round trip keeps the
                // status.
                if (status == KeyStatus.ENABLED) KeysetKey.setEnabled(key);
                KeysetKey.setOutputPrefixType(key, OutputPrefixType.values()[in.readInt()]);
                // Key data is always built here. A key saved without it comes back with
                // hasKeyData() true, an empty value and UNKNOWN_KEYMATERIAL, whereas a protobuf
                // message would leave the field unset.
                KeyData data = new KeyData();
                data.keyMaterialType = KeyMaterialType.values()[in.readInt()];
                data.typeUrl = in.readUTF();
                data.value = new byte[in.readInt()];
                in.readFully(data.value);
                KeysetKey.setKeyData(key, data);
                keyset.keys.add(key);
            }
            return keyset;
        } catch (IOException | RuntimeException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    public byte[] toBytes() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(primaryKeyId);
            out.writeInt(keys.size());
            for (KeysetKey key : keys) {
                out.writeInt(key.keyId());
                out.writeInt(key.status().ordinal());
                out.writeInt(key.outputPrefixType().ordinal());
                KeyData data = key.keyData();
                out.writeInt(data == null ? 0 : data.keyMaterialType.ordinal());
                out.writeUTF(data == null ? "" : data.typeUrl);
                byte[] value = data == null ? new byte[0] : data.value;
                out.writeInt(value.length);
                out.write(value);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "Keyset{primaryKeyId=" + primaryKeyId + ", keys=" + keys.size() + "}";
    }
}
