package P8;

/**
 * Shim for okio's private {@code decodeHexDigit(char)} (okio.internal, not callable from outside):
 * the value of one hex digit, IllegalArgumentException for any other char.
 */
public final class b_2 {
    private b_2() {}

    public static int a(char c) {
        int digit = Character.digit(c, 16);
        if (digit < 0 || c > 'f') throw new IllegalArgumentException("Unexpected hex digit: " + c);
        return digit;
    }
}
