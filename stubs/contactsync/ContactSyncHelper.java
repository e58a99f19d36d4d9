package contactsync;

/**
 * Merged statics under another name: throwIfError = kotlin.ResultKt.throwOnFailure,
 * handleUncaughtError = io.reactivex.plugins.RxJavaPlugins.onError, callScheduler = RxJavaPlugins'
 * callRequireNonNull (private in the real class) for the app's Scheduler copy.
 */
public final class ContactSyncHelper {
    private ContactSyncHelper() {
    }

    public static void throwIfError(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void handleUncaughtError(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }

    public static app.reactive.Scheduler callScheduler(java.util.concurrent.Callable<?> callable) {
        try {
            return (app.reactive.Scheduler) io.reactivex.internal.functions.ObjectHelper.requireNonNull(
                    callable.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
