package A8;

/**
 * Shim for {@code okhttp3.Request.Builder} ({@code B(url)} = url, {@code d(name, value)} = header,
 * {@code h()} = build, giving the real request). R8 merged it with a small app holder that the
 * contact restore keeps between downloads: {@code z} the pending item, {@code w} the screen,
 * {@code b()} whether the screen is still there.
 */
public class C_2 {
    public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
    public Object z;
    public Object w;

    public C_2(int kind) {
    }

    public C_2 B(String url) {
        builder.url(url);
        return this;
    }

    public C_2 d(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public okhttp3.Request h() {
        return builder.build();
    }

    public boolean b() {
        return w != null;
    }
}
