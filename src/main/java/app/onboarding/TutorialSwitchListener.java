/*
 * Checked-change listener for TutorialActivity whose kind picks the action: kind 0 only calls
 * updateNextButton, and any other kind first passes the movie_backup_notice string and the
 * activity to Z1.a.w when the switch turns on.
 */
package app.onboarding;

import android.widget.CompoundButton;

import jp.co.ralsanor.mypocket.cloud.activities.TutorialActivity;

import f8.Intrinsics;

public final class TutorialSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final TutorialActivity activity;

    public TutorialSwitchListener(TutorialActivity activity, int k){
        kind = k;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(kind){
            case 0:{
                final int i = TutorialActivity.CLASS_FLAGS;
                Intrinsics.e("this$0", activity);
                activity.updateNextButton();
                return;
            }
            default:{
                final int i = TutorialActivity.CLASS_FLAGS;
                Intrinsics.e("this$0", activity);
                // Turning the switch off skips Z1.a.w but still refreshes the next button.
                if (isChecked) {
                    Z1.a.w(jp.co.ralsanor.mypocket.cloud.R.string.movie_backup_notice, activity);
                }
                activity.updateNextButton();
            }
        }
    }
}
