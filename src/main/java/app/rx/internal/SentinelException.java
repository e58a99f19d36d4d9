/*
 * Throwable that never records a stack trace; fillInStackTrace returns itself.
 */
package app.rx.internal;

public final class SentinelException extends Throwable {

    public SentinelException(String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
