package N8;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Shim for {@code okhttp3.logging.HttpLoggingInterceptor}: {@code b} is the level as R8 unboxes an
 * enum, ordinal + 1 (1 NONE, 2 BASIC, 3 HEADERS, 4 BODY; 0 stands for null and is taken as NONE),
 * read on each request.
 */
public class b_2 implements okhttp3.Interceptor {
    public int b;
    private final HttpLoggingInterceptor real = new HttpLoggingInterceptor();

    @Override
    public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
        real.setLevel(b <= 0 ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.values()[b - 1]);
        return real.intercept(chain);
    }
}
