package p8;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines.CoroutineScope */
public interface B_2 extends kotlinx.coroutines.CoroutineScope {

    /** A real CoroutineScope seen under every spelling the files cast it to (delegates its context). */
    final class Wrap implements B_2, p8.CoroutineScope, concurrent.CoroutineScope, scope.CoroutineScope {
        private final kotlinx.coroutines.CoroutineScope real;

        private Wrap(kotlinx.coroutines.CoroutineScope real) {
            this.real = real;
        }

        /** o itself unless it is a real scope not yet under these names. */
        public static Object of(Object o) {
            return o instanceof kotlinx.coroutines.CoroutineScope && !(o instanceof B_2)
                    ? new Wrap((kotlinx.coroutines.CoroutineScope) o) : o;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return real.getCoroutineContext();
        }
    }
}
