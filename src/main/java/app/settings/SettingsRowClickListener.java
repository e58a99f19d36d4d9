/*
 * Handles taps on the rows of a SettingsActivity, with switching_field choosing the action. Most
 * rows start an activity: the change screen with a ScreenType extra, help or support pages by URL,
 * the system notification settings, or other app screens. Logout and password change first check
 * BackupUploader.running, and while it is set they hand a message dialog to D_2.r instead of going
 * on.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.N_2;

import app.account.BackupUploader;
import analytics.Analytics;
import analytics.AnalyticsEvent;

import jp.co.ralsanor.mypocket.cloud.home.FaceLabelActivity;
import jp.co.ralsanor.mypocket.cloud.settings.ChangeUserSettingsActivity;
import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity;
import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity;

import p8.D_2;

public final class SettingsRowClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int switching_field;

    /**
     * i is kept as switching_field and selects the action in onClick; the activity is the context
     * for every intent and for the D_2.r calls.
     */
    public SettingsRowClickListener(SettingsActivity settingsActivity, int i) {
        this.switching_field = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        // 0 login-id change, 1 help page, 2 notification settings, 3 SelneVioActivity, 4
        // FaceLabelActivity, 5 support page, 6 logout, 7 mail-address change, and any other value
        // the password change.
        switch (this.switching_field) {
            case 0:
                SettingsActivity settingsActivity = this.activity;
                Intent intent2 = new Intent(settingsActivity, ChangeUserSettingsActivity.class);
                // The enum goes in as a Serializable extra under screen_type; row 7 and the
                // default use the same key with their own ScreenType.
                intent2.putExtra("screen_type", ScreenType.LOGIN_ID);
                settingsActivity.startActivity(intent2);
                return;
            case 1:
                SettingsActivity settingsActivity2 = this.activity;
                Intent intent3 = new Intent("android.intent.action.VIEW");
                // The URL comes from the settings_help_url string; if no app handles ACTION_VIEW
                // for it, startActivity throws ActivityNotFoundException, which is not caught
                // here.
                intent3.setData(Uri.parse(settingsActivity2.getString(jp.co.ralsanor.mypocket.cloud.R.string.settings_help_url)));
                settingsActivity2.startActivity(intent3);
                return;
            case 2:
                SettingsActivity settingsActivity3 = this.activity;
                // The event is logged before the version check, so it is recorded on every Android
                // version.
                Analytics.instance.logEvent(AnalyticsEvent.OPEN_NOTIFICATION_SETTINGS);
                // From API 26 the settings screen reads the package from EXTRA_APP_PACKAGE; older
                // versions use app_package together with the app's uid under app_uid.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", settingsActivity3.getPackageName());
                } else {
                    intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", settingsActivity3.getPackageName());
                    intent.putExtra("app_uid", settingsActivity3.getApplicationInfo().uid);
                }
                settingsActivity3.startActivity(intent);
                return;
            case 3:
                SettingsActivity settingsActivity4 = this.activity;
                settingsActivity4.startActivity(new Intent(settingsActivity4, SelneVioActivity.class));
                return;
            case 4:
                SettingsActivity settingsActivity5 = this.activity;
                settingsActivity5.startActivity(new Intent(settingsActivity5, FaceLabelActivity.class));
                return;
            case 5:
                SettingsActivity settingsActivity6 = this.activity;
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.setData(Uri.parse(settingsActivity6.getString(jp.co.ralsanor.mypocket.cloud.R.string.settings_support_url)));
                settingsActivity6.startActivity(intent4);
                return;
            case 6:
                SettingsActivity settingsActivity7 = this.activity;
                // While a backup upload is flagged as running, a ShowMessageDialog for the
                // logout_blocked title and message goes to D_2.r, and the flag is read again below
                // to stop.
                if (BackupUploader.running) {
                    D_2.r(N_2.g(settingsActivity7), null, new ShowMessageDialog(jp.co.ralsanor.mypocket.cloud.R.string.logout_blocked_title, jp.co.ralsanor.mypocket.cloud.R.string.logout_blocked_message, settingsActivity7, null), 3);
                }
                if (BackupUploader.running) {
                    return;
                }
                // Reached only when the second read finds no backup running.
                D_2.r(N_2.g(settingsActivity7), null, new LogoutConfirmation(settingsActivity7, null), 3);
                return;
            case 7:
                SettingsActivity settingsActivity8 = this.activity;
                Intent intent5 = new Intent(settingsActivity8, ChangeUserSettingsActivity.class);
                intent5.putExtra("screen_type", ScreenType.MAIL_ADDRESS);
                settingsActivity8.startActivity(intent5);
                return;
            default:
                SettingsActivity settingsActivity9 = this.activity;
                if (BackupUploader.running) {
                    // Same guard as logout, with the change_password_blocked strings; only when no
                    // backup is running does the password screen open.
                    D_2.r(N_2.g(settingsActivity9), null, new ShowMessageDialog(jp.co.ralsanor.mypocket.cloud.R.string.change_password_blocked_title, jp.co.ralsanor.mypocket.cloud.R.string.change_password_blocked_message, settingsActivity9, null), 3);
                }
                if (BackupUploader.running) {
                    return;
                }
                Intent intent6 = new Intent(settingsActivity9, ChangeUserSettingsActivity.class);
                intent6.putExtra("screen_type", ScreenType.PASSWORD);
                settingsActivity9.startActivity(intent6);
                return;
        }
    }
}
