package jp.co.ralsanor.mypocket.cloud.permission;

import app.ui.ClickDispatcher;

import intents.IntentHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.play_billing.E_2;
import com.google.android.material.button.MaterialButton;

import runtime.Intrinsics;

import compat.BaseActivity;

import analytics.Analytics;
import analytics.PermissionResult;

import app.account.AccountController;
import app.account.MoviePresenter;

/**
 * ストレージ機能を説明するActivity
 */
public final class StoragePermissionActivity extends BaseActivity {
    public static final int INITIAL_VALUE;
    /**
     * Holds the inflated permission layout; it is assigned in onCreate.
     */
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
                    // Android 14 (API 34) and later use a different explanation text
                    ((TextView) descriptionBinding.description).setText(getString(Build.VERSION.SDK_INT >= 34 ? jp.co.ralsanor.mypocket.cloud.R.string.permission_storage_description_selected : jp.co.ralsanor.mypocket.cloud.R.string.permission_storage_description));
                    MoviePresenter titleBinding = this.binding;
                    if (titleBinding != null) {
                        ((TextView) titleBinding.title).setText(getString(jp.co.ralsanor.mypocket.cloud.R.string.permission_storage_title));
                        MoviePresenter buttonBinding = this.binding;
                        if (buttonBinding != null) {
                            ((MaterialButton) buttonBinding.button).setOnClickListener(new ClickDispatcher(8, this));
                            SharedPreferences preferences = E_2.l(this);
                            Intrinsics.d("getDefaultSharedPreferences(...)", preferences);
                            SharedPreferences.Editor editor = preferences.edit();
                            // Cleared on every creation; no code in this class sets it back to
                            // true.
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
        int length = grantResults.length;
        // innerIndex is only used by the inner scan, which starts at 0 and runs at most once
        // because every path after it breaks out.
        int innerIndex = 0;
        int index = 0;
        PermissionResult permissionResult;
        // all granted -> GRANTED; otherwise any result other than DENIED (-1) -> LIMITED; else DENIED
        outer:
        while (true) {
            // Passing the end with no non-zero entry gives GRANTED, and an empty array also gives
            // GRANTED.
            if (index >= length) {
                permissionResult = PermissionResult.GRANTED;
                break;
            }
            if (grantResults[index] == 0) {
                index++;
                continue;
            }
            // The inner scan covers the whole array from index 0, including entries already
            // passed. For example, {-1, 0} finds 0 at index 1 and gives LIMITED, while {-1, -1}
            // gives DENIED.
            int length2 = grantResults.length;
            for (; innerIndex < length2; innerIndex++) {
                if (grantResults[innerIndex] != -1) {
                    permissionResult = PermissionResult.LIMITED;
                    break outer;
                }
            }
            permissionResult = PermissionResult.DENIED;
            break;
        }
        // Only request code 1000 is handled; other codes go straight to the superclass call.
        if (requestCode == 1000) {
            Analytics analytics = Analytics.instance;
            Bundle bundle = Analytics.createBundle();
            bundle.putString("result", permissionResult.value);
            // Logged with the three-way outcome under the key result, even when it is LIMITED.
            Analytics.tracker.logEvent("end_request_storage_permission", bundle);
            // The next screen is chosen by IntentHelper.createNextIntent.
            Intent intent = IntentHelper.createNextIntent(this);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Together the two flags start the next screen in a new task with the old one cleared,
            // so back cannot return to this screen or the ones before it.
            startActivity(intent);
            finish();
        }
        // Runs for every request code, after any handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
