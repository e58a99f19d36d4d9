package app.synorio;

/**
 * The owner phase that OwnerPhaseContinuation resumes into. The tag request (PhotoListCallbacks.requestTag)
 * is answered by its implementers without suspending, so a resumed phase has nothing left to do.
 */
public final class SynoRioCache {
    private SynoRioCache() {
    }

    static Object runOwnerPhase(SynoRioCache cache, String message, boolean retry, W7.d_2 continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
