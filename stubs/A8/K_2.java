/*
 * Delegates every read to a real response body. l() rethrows string()'s checked IOException as
 * UncheckedIOException.
 */
package A8;

/**
 * Shim for {@code okhttp3.ResponseBody}: delegates to the real body; {@code l()} = string().
 */
public class K_2 extends okhttp3.ResponseBody {
    public final okhttp3.ResponseBody body;

    public K_2(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public String l() {
        try {
            return body.string();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override public okhttp3.MediaType contentType() { return body.contentType(); }
    @Override public long contentLength() { return body.contentLength(); }
    @Override public okio.BufferedSource source() { return body.source(); }
}
