package http;

/** Shim for {@code okhttp3.Response} (final) as that callback receives it: holds the real response. */
public class HttpResponse {
    public final okhttp3.Response raw;

    public HttpResponse(okhttp3.Response raw) {
        this.raw = raw;
    }
}
