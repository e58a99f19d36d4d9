package plugins;

/** io.reactivex.plugins.RxJavaPlugins. */
public final class RxPlugins {
    private RxPlugins() {
    }

    public static void onError(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }
}
