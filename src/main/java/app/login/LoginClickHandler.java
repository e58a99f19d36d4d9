/*
 * Handles clicks on the login screen, with one handler instance per button, chosen by mode. Mode 0
 * logs an analytics event and opens the password reminder URL from string resources in a VIEW
 * intent. Mode 1 locks the login button, plays a press animation, reads both text fields and
 * launches SaveCredentialsJob in the activity's lifecycle scope. Any other mode launches
 * CheckPremiumJob in that same scope.
 */
package app.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import concurrent.CoroutineLauncher;
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity;
import jp.co.ralsanor.mypocket.cloud.views.SmartEditText;

public final class LoginClickHandler implements View.OnClickListener {

    // 0: open the reminder page, 1: log in, otherwise: run the premium check
    public final int mode;
    public final LoginActivity activity;

    public LoginClickHandler(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        // Any mode value other than 0 or 1 falls through to the premium check, so a mode of 2 or 7
        // behaves the same way.
        switch (this.mode) {
            case 0:
                Analytics.INSTANCE.track(AnalyticsEvent.OPEN_REMIND);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(activity.getString(jp.co.ralsanor.mypocket.cloud.R.string.password_reminder_url)));
                activity.startActivity(intent);
                return;
            case 1:
                MaterialButton loginButton = (MaterialButton) activity.binding.getLoginButton();
                // Block repeated taps while the login runs
                loginButton.setEnabled(false);
                // Disabling the button and making it non-clickable together keep a second tap from
                // launching a second login job. This handler does not undo either change.
                loginButton.setClickable(false);
                loginButton.startAnimation(AnimationUtils.loadAnimation(activity, jp.co.ralsanor.mypocket.cloud.R.anim.button_press /* 2130771992: aapt v1 cannot pin anim ids */));
                // String.valueOf on a null getText() result gives the four-character string
                // "null", never null, so the job always receives non-null strings.
                String usernameOrEmail = String.valueOf(((SmartEditText) activity.binding.getUsernameInput()).getText());
                String password = String.valueOf(((SmartEditText) activity.binding.getPasswordInput()).getText());
                // The job is tied to the activity's lifecycle scope, so it is cancelled when that
                // lifecycle ends.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new SaveCredentialsJob(activity, usernameOrEmail, password, null), 3);
                return;
            default:
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new CheckPremiumJob(activity, null), 3);
                return;
        }
    }
}
