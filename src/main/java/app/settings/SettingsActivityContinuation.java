/*
 * Keeps the saved state of one suspended showMessageAndFinish call on a SettingsActivity, in L$0
 * with the latest result and step label.
 */
package app.settings;

import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity;

// Suspension state of SettingsActivity.showMessageAndFinish.
public final class SettingsActivityContinuation extends Y7.c_2 {
    public SettingsActivity L$0;
    public Object result;
    public int label;
    public final SettingsActivity this$0;

    public SettingsActivityContinuation(SettingsActivity settingsActivity, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = settingsActivity;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes 0 as the first argument and this object as the continuation.
        return this.this$0.showMessageAndFinish(0, this);
    }
}
