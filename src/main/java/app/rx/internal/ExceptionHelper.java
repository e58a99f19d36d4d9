/*
 * Collects errors in a shared AtomicReference. addThrowable stores the first error and merges
 * later ones into a CompositeException, while terminate swaps in TERMINATED and returns what was
 * collected. After that, every addThrowable returns false.
 */
package app.rx.internal;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionHelper {

    public static final SentinelException TERMINATED = new SentinelException("No further exceptions");

    public static boolean addThrowable(AtomicReference reference, Throwable error) {
        while (true) {
            Throwable current = (Throwable) reference.get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable update;
            if (current == null) {
                update = error;
            } else {
                // For example, with A stored, adding B stores CompositeException(A, B), and a
                // later C wraps that composite.
                update = new CompositeException(current, error);
            }
            // Retry the swap while the stored value is still unchanged; otherwise start over
            do {
                if (reference.compareAndSet(current, update)) {
                    return true;
                }
            } while (reference.get() == current);
        }
    }

    public static Throwable terminate(AtomicReference reference) {
        Throwable current = (Throwable) reference.get();
        SentinelException terminated = TERMINATED;
        // A second terminate returns TERMINATED itself, because getAndSet is skipped once the
        // sentinel is in place.
        return current != terminated ? (Throwable) reference.getAndSet(terminated) : current;
    }

    public static RuntimeException wrapOrThrow(Throwable error) {
        // Errors are thrown, runtime exceptions come back unchanged and checked ones come back
        // wrapped, so callers can write throw wrapOrThrow(e).
        if (error instanceof Error) {
            throw (Error) error;
        } else if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        } else {
            return new RuntimeException(error);
        }
    }
}
