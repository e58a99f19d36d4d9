/*
 * Base of the observable sources. subscribe guards the subclass's delivery, while wrap and toSafe
 * adapt this source into other types. subscribe rejects a null observer and passes a
 * NullPointerException through untouched. Any other failure is reported before it is rethrown as
 * the cause of a NullPointerException.
 */
package app.reactive;

import app.util.checks.Preconditions;
import contactsync.ContactSyncHelper;
import flowable.FlowableFromObservable;
import app.functional.RunnableTask;
import observers.EmptyObserver;
import operators.ObservableWrapper;
import app.rx.operators.SingleSourceAdapter;
import app.rx.operators.SubscribeOperator;
import plugins.RxPlugins;

public abstract class Observable {
    public final FlowableFromObservable wrap(RunnableTask runnableTask) {
        // Hands this source, Preconditions.stringFactory and the given task to a new
        // FlowableFromObservable.
        return new FlowableFromObservable(this, Preconditions.stringFactory, runnableTask);
    }

    public final void subscribeEmpty() {
        subscribe(new EmptyObserver(0));
    }

    public final void subscribe(Observer observer) {
        Preconditions.requireNonNull("s is null", observer);
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable error) {
            RxPlugins.onError(error);
            ContactSyncHelper.handleUncaughtError(error);
            // Any other failure can only leave this method wrapped in a NullPointerException
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(error);
            throw wrapped;
        }
    }

    public final ObservableSource toSafe() {
        // A SingleSourceAdapter is unwrapped, so its inner source goes straight into
        // SubscribeOperator. Any other Observable is wrapped in an ObservableWrapper built with
        // argument 1.
        if ((Object) this instanceof SingleSourceAdapter) {
            return new SubscribeOperator(((SingleSourceAdapter) (Object) this).source);
        }
        return new ObservableWrapper(1, this);
    }

    public abstract void subscribeActual(Observer observer);
}
