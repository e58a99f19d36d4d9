package app.account;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** AppContextProvider under the name BackupUploader uses: gives the application context. */
public final class AppContextInitializer implements Function0<Context> {
    public static final AppContextInitializer INSTANCE = new AppContextInitializer();

    @Override
    public Context invoke() {
        return (Context) AppContextProvider.INSTANCE.invoke();
    }
}
