package disposables;

/**
 * io.reactivex.disposables.Disposable under the renamed name. The app's copies kept only dispose;
 * the isDisposed default only completes the real interface (nothing in them calls it).
 */
public interface Disposable extends io.reactivex.disposables.Disposable {
    @Override
    default boolean isDisposed() {
        throw new UnsupportedOperationException("isDisposed was not kept in this build");
    }
}
