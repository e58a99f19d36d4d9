// Stand-in for gRPC's GzipInflatingBuffer state: the inflater's unread input (buffer between
// bufferStart and bufferEnd), the compressed source behind it, the header CRC and the byte count.
package app.core;

import java.util.zip.CRC32;

public class GzipInflater {
    public byte[] buffer = new byte[512];
    public int bufferStart;
    public int bufferEnd;
    public final Source source = new Source();
    public final CRC32 crc = new CRC32();
    public int bytesRead;

    /** gRPC's CompositeReadableBuffer: bytes appended, then read in order. */
    public static final class Source {
        private byte[] data = new byte[0];
        private int position;

        public void append(byte[] bytes) {
            byte[] joined = new byte[data.length - position + bytes.length];
            System.arraycopy(data, position, joined, 0, data.length - position);
            System.arraycopy(bytes, 0, joined, data.length - position, bytes.length);
            data = joined;
            position = 0;
        }

        public int getReadableBytes() {
            return data.length - position;
        }

        public int readUnsignedByte() {
            if (position >= data.length) throw new IndexOutOfBoundsException();
            return data[position++] & 0xff;
        }

        public void readBytes(byte[] dest, int offset, int length) {
            if (length > getReadableBytes()) throw new IndexOutOfBoundsException();
            System.arraycopy(data, position, dest, offset, length);
            position += length;
        }
    }
}
