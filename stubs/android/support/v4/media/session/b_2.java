package android.support.v4.media.session;

/**
 * Merged statics (R8). Only this area's member here: r = Guava MoreObjects.toStringHelper(Object)
 * (the helper is the G6.k_2 shim).
 */
public final class b_2 {
    private b_2() {
    }

    public static G6.k_2 r(Object self) {
        return new G6.k_2(self.getClass().getSimpleName());
    }

    /** f = OkHttp MediaType.get(String) (IllegalArgumentException when invalid), held in ContentType. */
    public static app.cloud.body.ContentType f(String value) {
        return new app.cloud.body.ContentType(okhttp3.MediaType.get(value));
    }
}
