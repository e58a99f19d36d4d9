/*
 * Abstract source whose subscribe checks the observer for null, runs the subclass's
 * subscribeActual, and lets a NullPointerException pass through unchanged.
 */
package app.reactive;

import app.util.checks.Preconditions;
import contactsync.ContactSyncHelper;
import plugins.RxPlugins;

public abstract class Completable {
    public final void subscribe(MaybeObserver maybeObserver) {
        Preconditions.requireNonNull("observer is null", maybeObserver);
        try {
            subscribeActual(maybeObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable error) {
            // Any other throwable is first reported to RxPlugins.onError and
            // ContactSyncHelper.handleUncaughtError, then rethrown with the original as its cause.
            RxPlugins.onError(error);
            ContactSyncHelper.handleUncaughtError(error);
            // Any other failure can only leave this method wrapped in a NullPointerException
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(error);
            throw wrapped;
        }
    }

    public abstract void subscribeActual(MaybeObserver maybeObserver);
}
