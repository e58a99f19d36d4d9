package A8;

/**
 * Shim for {@code okhttp3.HttpUrl.Builder}: {@code d(base, input)} parses {@code input} (against
 * {@code base} when given), {@code a()} builds.
 */
public class t_2 {
    private okhttp3.HttpUrl url;

    public t_2 d(u_2 base, String input) {
        url = base != null ? base.url.resolve(input) : okhttp3.HttpUrl.get(input);
        if (url == null) throw new IllegalArgumentException("Invalid URL: " + input);
        return this;
    }

    public u_2 a() {
        return new u_2(url);
    }
}
