/*
 * Click listener for the terms agreement screen, with kind choosing the action: 0 opens
 * TermsOfUseActivity, and any other value records agreement and moves on to LoginActivity.
 */
package app.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.play_billing.E_2;

import jp.co.ralsanor.mypocket.cloud.activities.TermsAgreementActivity;
import jp.co.ralsanor.mypocket.cloud.activities.TermsOfUseActivity;
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity;

import analytics.Analytics;

import f8.Intrinsics;

public final class TermsButtonListener implements View.OnClickListener {

    public final TermsAgreementActivity activity;
    public final int kind;

    public TermsButtonListener(TermsAgreementActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            case 0: {
                final int i = TermsAgreementActivity.CLASS_FLAGS;
                Intrinsics.e("this$0", activity);
                activity.startActivity(new Intent(activity.getApplication(), TermsOfUseActivity.class));
                break;
            }
            default:{
                final int i = TermsAgreementActivity.CLASS_FLAGS;
                Intrinsics.e("this$0", activity);
                Analytics analytics = Analytics.INSTANCE;
                Analytics.tracker.logEvent("agree_to_terms", null);

                // The agreed terms revision is stored under "agreed_revision" in the preferences
                // from E_2.l; apply changes the in-memory value at once and writes to disk in the
                // background.
                SharedPreferences defs = E_2.l(activity);
                Intrinsics.d("getDefaultSharedPreferences(...)", defs);
                final SharedPreferences.Editor editor = defs.edit();
                editor.putString("agreed_revision", "20230531");
                editor.apply();

                // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task and clears the
                // activities below it, so Back cannot return to the terms screen; finish then
                // closes this activity too.
                final Intent intent = new Intent(activity, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
