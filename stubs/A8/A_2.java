package A8;

import java.util.concurrent.TimeUnit;

/**
 * Shim for {@code okhttp3.OkHttpClient}, built from its builder {@link z_2} as
 * {@code new OkHttpClient(builder)}. The real client class takes its builder only through an
 * internal constructor, so this holds the real client built from the same settings.
 */
public class A_2 {
    public final okhttp3.OkHttpClient client;

    public A_2(z_2 builder) {
        okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(builder.x, TimeUnit.MILLISECONDS)
                .readTimeout(builder.y, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.z, TimeUnit.MILLISECONDS);
        for (Object interceptor : builder.c) {
            real.addInterceptor((okhttp3.Interceptor) interceptor);
        }
        client = real.build();
    }
}
