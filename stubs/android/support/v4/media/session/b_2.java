package android.support.v4.media.session;

/**
 * Merged statics (R8). Only this area's member here: r = Guava MoreObjects.toStringHelper(Object)
 * (the helper is the G6.k_2 shim). c = Kotlin's closeFinally (the end of {@code use}); f = OkHttp
 * MediaType.get(String) (throws IllegalArgumentException), held in app.cloud.body.ContentType.
 */
public final class b_2 {
    private b_2() {
    }

    public static G6.k_2 r(Object self) {
        return new G6.k_2(self.getClass().getSimpleName());
    }

    public static void c(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static app.cloud.body.ContentType f(String value) {
        return new app.cloud.body.ContentType(okhttp3.MediaType.get(value));
    }
}
