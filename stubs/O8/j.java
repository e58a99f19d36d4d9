package O8;

/**
 * Shim for {@code okio.ByteString}: built from bytes; {@code w} = the cached UTF-8 text,
 * {@code x} = EMPTY.
 */
public class j extends okio.ByteString {
    public static final j x = new j(new byte[0]);
    public String w;

    public j(byte[] data) {
        super(data);
    }
}
