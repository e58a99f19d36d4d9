package A8;

/** Shim for {@code okhttp3.Headers} (final class): holds the real headers; {@code g(name)} = get. */
public class s_2 {
    public final okhttp3.Headers headers;

    public s_2(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public String g(String name) {
        return headers.get(name);
    }
}
