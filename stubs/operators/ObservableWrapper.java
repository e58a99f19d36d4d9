package operators;

import app.reactive.ObservableSource;

/**
 * Stand-in for io.reactivex.internal.operators.maybe.MaybeFromCompletable as app.reactive.Observable
 * .toSafe returns it (kind 1); it only holds the source.
 */
public final class ObservableWrapper implements ObservableSource {
    public final int kind;
    public final Object source;

    public ObservableWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
