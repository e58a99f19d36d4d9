package N8;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Shim for {@code okhttp3.logging.HttpLoggingInterceptor}: {@code b} is the level by ordinal
 * (0 NONE, 1 BASIC, 2 HEADERS, 3 BODY), read on each request.
 */
public class b_2 implements okhttp3.Interceptor {
    public int b;
    private final HttpLoggingInterceptor real = new HttpLoggingInterceptor();

    @Override
    public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
        real.setLevel(HttpLoggingInterceptor.Level.values()[b]);
        return real.intercept(chain);
    }
}
