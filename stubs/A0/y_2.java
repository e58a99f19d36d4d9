package A0;

import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.Charset;

/**
 * Shim: androidx.media3.common.util.ParsableByteArray (final), delegating. a = bytesLeft, u = readUnsignedByte,
 * s = readString(length, charset), H = skipBytes, G = setPosition; b = the current position.
 */
public final class y_2 {
    public final ParsableByteArray array;
    /** The read position; kept equal to array.getPosition() by every call here. */
    public int b;

    public y_2(byte[] data) {
        this.array = new ParsableByteArray(data);
    }

    public int a() {
        return array.bytesLeft();
    }

    public int u() {
        int value = array.readUnsignedByte();
        b = array.getPosition();
        return value;
    }

    public String s(int length, Charset charset) {
        String value = array.readString(length, charset);
        b = array.getPosition();
        return value;
    }

    public void H(int bytes) {
        array.skipBytes(bytes);
        b = array.getPosition();
    }

    public void G(int position) {
        array.setPosition(position);
        b = array.getPosition();
    }
}
