/*
 * Hands out the Application held in MainApplication's static instance field, for callers that have
 * no Context.
 */
package app.main;

import android.app.Application;

import jp.co.ralsanor.mypocket.cloud.MainApplication;

/** The running Application. */
public final class ApplicationHolder {
    private ApplicationHolder() {}

    public static Application getApplication() {
        return MainApplication.instance;
    }
}
