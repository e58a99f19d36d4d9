package C6;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Reaches RxJava 2's package-private operator observers (MaybeMap.MapMaybeObserver, ...): the real
 * operator is built over a source that only records the observer the operator subscribes to it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RealObservers {
    private RealObservers() {
    }

    /** op builds the real operator over the given source; the observer it subscribes upstream is returned. */
    public static MaybeObserver<Object> maybe(Function<MaybeSource, MaybeSource> op, MaybeObserver downstream) {
        Object[] box = new Object[1];
        try {
            op.apply(observer -> box[0] = observer).subscribe(downstream);
        } catch (Exception e) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(e);
        }
        return (MaybeObserver<Object>) box[0];
    }

    /** As maybe, for operators whose upstream is a Single. */
    public static SingleObserver<Object> single(Function<SingleSource, MaybeSource> op, MaybeObserver downstream) {
        Object[] box = new Object[1];
        try {
            op.apply(observer -> box[0] = observer).subscribe(downstream);
        } catch (Exception e) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(e);
        }
        return (SingleObserver<Object>) box[0];
    }
}
