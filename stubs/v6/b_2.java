package v6;

/**
 * io.reactivex.disposables.Disposable as R8 kept it: dispose is named e. isDisposed was not kept
 * on the app's copies (nothing calls it); the default only completes the real interface.
 */
public interface b_2 extends io.reactivex.disposables.Disposable {
    void e();

    @Override
    default void dispose() {
        e();
    }

    @Override
    default boolean isDisposed() {
        throw new UnsupportedOperationException("isDisposed was not kept in this build");
    }
}
