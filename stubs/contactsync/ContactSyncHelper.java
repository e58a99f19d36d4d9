package contactsync;

/**
 * Merged statics under another name: throwIfError = kotlin.ResultKt.throwOnFailure,
 * handleUncaughtError = io.reactivex.plugins.RxJavaPlugins.onError.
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
}
