package N4;

import java.util.Map;

/**
 * Shim for {@code okhttp3.Request} (final class): holds the real request. Built either from a
 * real request or, as the files' request builder does, from (url, method, headers, body, tags);
 * {@code g(type)} = tag(type).
 */
public class b_2 {
    public final okhttp3.Request request;

    public b_2(okhttp3.Request request) {
        this.request = request;
    }

    public b_2(A8.u_2 url, String method, A8.s_2 headers, A8.F_2 body, Map tags) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(url.url).headers(headers.headers).method(method, body);
        for (Object entry : tags.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            builder.tag((Class) e.getKey(), e.getValue());
        }
        this.request = builder.build();
    }

    public Object g(Object type) {
        return type instanceof Class ? request.tag((Class) type) : null;
    }

    @Override public String toString() { return request.toString(); }
}
