package W7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation: e() = getContext, f(Object) = resumeWith. */
public interface d_2 extends Continuation<Object> {
    CoroutineContext e();

    void f(Object result);

    @Override
    default CoroutineContext getContext() {
        return e();
    }

    @Override
    default void resumeWith(Object result) {
        f(result);
    }

    /** A real Continuation seen under every spelling the files use (delegates both members). */
    final class Wrap implements d_2, W7.Continuation, coroutines.Continuation, continuation.Continuation {
        private final Continuation<Object> real;

        @SuppressWarnings("unchecked")
        private Wrap(Continuation<?> real) {
            this.real = (Continuation<Object>) real;
        }

        /** c itself where it already has the spelling {@code as}, else c wrapped. */
        public static Object of(Continuation<?> c, Class<?> as) {
            return c == null || as.isInstance(c) ? c : new Wrap(c);
        }

        @Override
        public CoroutineContext e() {
            return real.getContext();
        }

        /** Through real's dispatcher: callers such as withContext resume the wrapper on their own thread. */
        @Override
        public void f(Object result) {
            kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(real).resumeWith(result);
        }
    }
}
