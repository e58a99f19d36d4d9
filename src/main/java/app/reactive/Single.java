/*
 * Base for single-result sources. subscribe runs subscribeActual and passes a NullPointerException
 * through. It reports any other throwable to RxPlugins, then rethrows it inside a
 * NullPointerException.
 */
package app.reactive;

import plugins.RxPlugins;

public abstract class Single {
    public abstract void subscribeActual(SingleObserver singleObserver);

    public final void subscribe(SingleObserver singleObserver) {
        try {
            subscribeActual(singleObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable error) {
            RxPlugins.onError(error);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(error);
            throw wrapped;
        }
    }
}
