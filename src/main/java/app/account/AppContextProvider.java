/*
 * Supplies the application's Context on demand as a Kotlin no-argument function, through one
 * shared instance.
 */
package app.account;

import app.main.ApplicationHolder;
import jp.co.ralsanor.mypocket.cloud.MainApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppContextProvider extends Lambda implements Function0 {
    /**
     * Built with arity 0, which matches the argument count of Function0.invoke.
     */
    public static final AppContextProvider INSTANCE = new AppContextProvider(0);

    @Override
    public final Object invoke() {
        final MainApplication application = MainApplication.instance;
        // The context comes from the object returned by ApplicationHolder.getApplication().
        return ApplicationHolder.getApplication().getApplicationContext();
    }

    public AppContextProvider(final int n) {
        super(n);
    }
}
