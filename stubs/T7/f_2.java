package T7;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** kotlin.Lazy as made by lazy(initializer) (SynchronizedLazyImpl): a = getValue. */
public final class f_2 implements app.lazy.LazyContextProvider {
    private final Lazy<?> real;

    public f_2(Function0<?> initializer) {
        this.real = LazyKt.lazy(initializer);
    }

    @Override
    public Object a() {
        return real.getValue();
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    @Override
    public boolean isInitialized() {
        return real.isInitialized();
    }
}
