// Stand-in for Dagger's DoubleCheck.provider under the name the files use (di.CachedProvider):
// of(provider) = a provider that computes its value once and then returns it.
package di;

import providers.ValueProvider;

public final class CachedProvider implements ValueProvider {
    private static final Object UNSET = new Object();

    private ValueProvider delegate;
    private volatile Object value = UNSET;

    private CachedProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    public static ValueProvider of(ValueProvider delegate) {
        return delegate instanceof CachedProvider ? delegate : new CachedProvider(delegate);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = delegate.get();
                    value = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
