package A8;

import java.util.List;

/** Shim for {@code okhttp3.CookieJar}: {@code a(url)} = loadForRequest, {@code b(url, cookies)} = saveFromResponse. */
public interface m_2 {
    List a(u_2 url);

    void b(u_2 url, List cookies);
}
