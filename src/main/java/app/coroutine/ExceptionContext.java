/*
 * Wraps an i_2 together with a Throwable. Each i_2 method delegates unchanged to the wrapped
 * context, so the wrapper answers exactly as that context does, and the cause can be read only
 * through its public field.
 */
package app.coroutine;

import W7.g_2;
import W7.h_2;
import W7.i_2;

import e8.p_2;

public final class ExceptionContext implements i_2 {
    public final Throwable cause;
    public final i_2 context;

    /**
     * Arguments come context first, then throwable.
     */
    public ExceptionContext(i_2 context, Throwable throwable) {
        this.cause = throwable;
        this.context = context;
    }

    @Override
    public i_2 c(i_2 coroutineContext) {
        return this.context.c(coroutineContext);
    }

    @Override
    public g_2 O(h_2 key) {
        return this.context.O(key);
    }

    @Override
    public Object I(Object r, p_2 function2) {
        return this.context.I(r, function2);
    }

    @Override
    public i_2 w(h_2 key) {
        return this.context.w(key);
    }
}
