package M5;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Stand-in for the R8-merged function class; kind 11 = MaybeZipArray.SingletonArrayFunc (package-
 * private in RxJava 2): the zip of a single source calls the zipper with a one-element array.
 */
public final class c_2 implements x6.c_2 {
    public final int kind;
    public final app.rx.operators.ConditionalSource owner;

    public c_2(int kind, app.rx.operators.ConditionalSource owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object value) throws Exception {
        Object result = ((Function) owner.function).apply(new Object[] {value});
        return ObjectHelper.requireNonNull(result, "The zipper returned a null value");
    }
}
