// Stand-in for the OSS licences plugin's text reader: s(stream, offset, length) = the licence text
// found at that byte range of the stream (UTF-8), or null when it cannot be read.
package K4;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class m0_2 {
    private m0_2() {
    }

    public static String s(InputStream in, long offset, int length) {
        try (InputStream stream = in) {
            long skipped = 0;
            while (skipped < offset) {
                long n = stream.skip(offset - skipped);
                if (n <= 0) return null;
                skipped += n;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int left = length;
            while (left > 0) {
                int n = stream.read(buf, 0, Math.min(buf.length, left));
                if (n < 0) break;
                out.write(buf, 0, n);
                left -= n;
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
