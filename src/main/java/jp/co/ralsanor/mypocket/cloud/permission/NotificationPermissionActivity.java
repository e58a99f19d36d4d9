/*
 * Shows the notification permission explanation screen and handles the outcome of the permission
 * request. onCreate fills the shared permission layout with notification texts, hands the button
 * click to a dispatcher and resets permission_already_read to false. When results arrive for
 * request code 2000, it logs whether every permission was granted, sets permission_already_read to
 * true, opens the tutorial and closes itself. Results for any other code only reach the
 * superclass.
 */
package jp.co.ralsanor.mypocket.cloud.permission;

import app.ui.ClickDispatcher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.play_billing.E_2;
import com.google.android.material.button.MaterialButton;

import runtime.Intrinsics;

import compat.BaseActivity;

import jp.co.ralsanor.mypocket.cloud.activities.TutorialActivity;

import analytics.Analytics;
import analytics.PermissionResult;

import app.account.AccountController;
import app.account.MoviePresenter;

/**
 * 通知許可機能を説明するActivity
 */
public final class NotificationPermissionActivity extends BaseActivity {
    public static final int INITIAL_VALUE;
    public MoviePresenter binding;
    public AccountController toolbarBinding;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // binding is assigned inside the expression before its root is used to bind the toolbar
        // views.
        AccountController bindToolbarLayout = AccountController.bindToolbarLayout((ConstraintLayout) (this.binding = MoviePresenter.inflate(getLayoutInflater())).root);
        this.toolbarBinding = bindToolbarLayout;
        MoviePresenter rootBinding = this.binding;
        // Each field is read back and null-checked; a null ends in a thrown exception carrying the
        // field name.
        if (rootBinding != null) {
            setContentView((ConstraintLayout) rootBinding.root);
            AccountController accountController = this.toolbarBinding;
            if (accountController != null) {
                ((TextView) accountController.first).setText(getString(jp.co.ralsanor.mypocket.cloud.R.string.permission_title));
                MoviePresenter descriptionBinding = this.binding;
                if (descriptionBinding != null) {
                    ((TextView) descriptionBinding.description).setText(getString(jp.co.ralsanor.mypocket.cloud.R.string.permission_notification_description));
                    MoviePresenter titleBinding = this.binding;
                    if (titleBinding != null) {
                        ((TextView) titleBinding.title).setText(getString(jp.co.ralsanor.mypocket.cloud.R.string.permission_notification_title));
                        MoviePresenter buttonBinding = this.binding;
                        if (buttonBinding != null) {
                            ((MaterialButton) buttonBinding.button).setOnClickListener(new ClickDispatcher(7, this));
                            SharedPreferences preferences = E_2.l(this);
                            Intrinsics.d("getDefaultSharedPreferences(...)", preferences);
                            SharedPreferences.Editor editor = preferences.edit();
                            // Cleared on every creation, so the flag reads false until a result
                            // for request 2000 arrives.
                            editor.putBoolean("permission_already_read", false);
                            editor.apply();
                            return;
                        }
                        Intrinsics.i("binding");
                        throw null;
                    }
                    Intrinsics.i("binding");
                    throw null;
                }
                Intrinsics.i("binding");
                throw null;
            }
            Intrinsics.i("toolbarBinding");
            throw null;
        }
        Intrinsics.i("binding");
        throw null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.e("permissions", permissions);
        Intrinsics.e("grantResults", grantResults);
        // The scan stops at the first non-zero entry and leaves allGranted false. For example, {0,
        // -1} stops at index 1. An empty array exits at once and counts as granted.
        int length = grantResults.length;
        // true only when every result is PERMISSION_GRANTED (0)
        boolean allGranted = false;
        int index = 0;
        while (true) {
            if (index >= length) {
                allGranted = true;
                break;
            }
            if (grantResults[index] != 0) {
                break;
            }
            index++;
        }
        // Only request code 2000 is handled here; every other code falls through to the superclass
        // call.
        if (requestCode == 2000) {
            Analytics analytics = Analytics.instance;
            // A single denied entry is enough to report DENIED.
            PermissionResult permissionResult = allGranted ? PermissionResult.GRANTED : PermissionResult.DENIED;
            Bundle bundle = Analytics.createBundle();
            bundle.putString("result", permissionResult.value);
            // The outcome is sent under the key result with the enum's value string.
            Analytics.tracker.logEvent("end_request_push_permission", bundle);
            SharedPreferences preferences = E_2.l(this);
            Intrinsics.d("getDefaultSharedPreferences(...)", preferences);
            SharedPreferences.Editor editor = preferences.edit();
            // Set to true only after an actual response to request 2000, which overrides the false
            // written in onCreate.
            editor.putBoolean("permission_already_read", true);
            editor.apply();
            // Moves on to the tutorial, and finish removes this screen so back does not return to
            // it.
            Intent intent = new Intent(this, TutorialActivity.class);
            startActivity(intent);
            finish();
        }
        // Runs for every request code, after any handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
