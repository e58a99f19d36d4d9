/*
 * Wraps a provider so that its value is computed once and then cached, with locking so that
 * concurrent callers all get the same value.
 */
package e5;

public final class a implements X6.a {

    // Marks a value that has not been computed yet.
    public static final Object c = new Object();

    public volatile X6.a a;
    public volatile Object b;

    /**
     * A provider that is already wrapped is returned unchanged, so wrapping twice adds no second
     * layer.
     */
    public static X6.a a(X6.a delegate) {
        if (delegate instanceof a) {
            return delegate;
        }
        a provider = new a();
        provider.b = c;
        provider.a = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        Object result = this.b;
        Object uninitialized = c;
        // Fast path: once b holds a value, the volatile read returns it without taking the lock.
        if (result == uninitialized) {
            synchronized (this) {
                result = this.b;
                if (result == uninitialized) {
                    result = this.a.get();
                    Object current = this.b;
                    // If the delegate's get re-entered this provider and stored a different value,
                    // the cycle is reported rather than that value being overwritten.
                    if (!(current == uninitialized || current == result)) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.b = result;
                    // Dropping the delegate lets it be collected; later calls never reach it
                    // because b no longer holds the marker.
                    this.a = null;
                }
            }
        }
        return result;
    }
}
