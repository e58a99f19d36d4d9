/*
 * Wraps a Throwable as a value whose text form is NotificationLite.Error[...]; for example, a bare
 * IOException prints as NotificationLite.Error[java.io.IOException].
 */
package app.rx.internal;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isNotification = other instanceof ErrorNotification;
        boolean result = false;
        if (isNotification) {
            Throwable otherError = ((ErrorNotification) other).error;
            Throwable ownError = this.error;
            // Equal when both wrap the same error object or errors that equals says match; a null
            // error equals only another null error.
            if (ownError == otherError || ownError != null && ownError.equals(otherError)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NotificationLite.Error[");
        builder.append(this.error);
        builder.append("]");
        return builder.toString();
    }
}
