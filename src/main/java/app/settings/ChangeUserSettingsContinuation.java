/*
 * Keeps the saved state of one suspended onSaveResult call on a ChangeUserSettingsActivity: the
 * activity, an ApiStatus, an untyped value and a string in L$0 to L$3, plus the latest result and
 * step label.
 */
package app.settings;

import app.auth.ApiStatus;

import jp.co.ralsanor.mypocket.cloud.settings.ChangeUserSettingsActivity;

// Suspension state of ChangeUserSettingsActivity.handleSaveResult.
public final class ChangeUserSettingsContinuation extends Y7.c_2 {
    public ChangeUserSettingsActivity L$0;
    public ApiStatus L$1;
    public Object L$2;
    public String L$3;
    public Object result;
    public int label;
    public final ChangeUserSettingsActivity this$0;

    public ChangeUserSettingsContinuation(ChangeUserSettingsActivity changeUserSettingsActivity, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = changeUserSettingsActivity;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes null for the three leading parameters and this object as the
        // continuation.
        return this.this$0.onSaveResult(null, null, null, this);
    }
}
