/*
 * Shows an explanation screen for the background permission. It fills a shared permission layout
 * with its own title, description and heading, and hands the button click to a dispatcher. A
 * result launcher is registered at construction time with a permission contract and a callback
 * handler that receives this activity. onCreate inflates the layout once, binds the toolbar from
 * its root, and then resets the permission_already_read preference to false.
 */
package jp.co.ralsanor.mypocket.cloud.permission;

import app.ui.ClickDispatcher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.CallbackHandler;

import com.google.android.gms.internal.play_billing.E_2;
import com.google.android.material.button.MaterialButton;

import results.ResultLauncher;

import runtime.Intrinsics;

import contracts.PermissionContract;

import compat.BaseActivity;

import app.account.AccountController;
import app.account.MoviePresenter;

/**
 * バックグランド機能の許可設定をユーザーに促すActivity
 */
public final class BackgroundPermissionActivity extends BaseActivity {
    public static final int INITIAL_VALUE;
    /**
     * Assigned in the constructor, so registration happens before the activity reaches any
     * lifecycle state, as registerForActivityResult requires.
     */
    public final ResultLauncher permissionLauncher;
    public MoviePresenter binding;
    public AccountController toolbarBinding;

    static {
        INITIAL_VALUE = 0;
    }

    public BackgroundPermissionActivity() {
        PermissionContract contract = new PermissionContract(2);
        this.permissionLauncher = registerForActivityResult(new CallbackHandler(15, this), contract);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The assignment to binding runs first inside the expression, and its root is then used to
        // bind the toolbar views.
        AccountController bindToolbarLayout = AccountController.bindToolbarLayout((ConstraintLayout) (this.binding = MoviePresenter.inflate(getLayoutInflater())).root);
        this.toolbarBinding = bindToolbarLayout;
        MoviePresenter rootBinding = this.binding;
        // Each field is read back into a local and null-checked; a null value ends in a thrown
        // exception that carries the field name.
        if (rootBinding != null) {
            setContentView((ConstraintLayout) rootBinding.root);
            AccountController accountController = this.toolbarBinding;
            if (accountController != null) {
                ((TextView) accountController.first).setText(getString(jp.co.ralsanor.mypocket.cloud.R.string.permission_title));
                MoviePresenter descriptionBinding = this.binding;
                if (descriptionBinding != null) {
                    ((TextView) descriptionBinding.description).setText(getString(jp.co.ralsanor.mypocket.cloud.R.string.permission_background_description));
                    MoviePresenter titleBinding = this.binding;
                    if (titleBinding != null) {
                        ((TextView) titleBinding.title).setText(getString(jp.co.ralsanor.mypocket.cloud.R.string.permission_background_title));
                        MoviePresenter buttonBinding = this.binding;
                        if (buttonBinding != null) {
                            ((MaterialButton) buttonBinding.button).setOnClickListener(new ClickDispatcher(6, this));
                            SharedPreferences preferences = E_2.l(this);
                            Intrinsics.d("getDefaultSharedPreferences(...)", preferences);
                            SharedPreferences.Editor editor = preferences.edit();
                            // The flag is cleared every time the screen is created; the
                            // notification screen's result handler is what sets it to true.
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
            // Reached only when the toolbar binding is null.
            Intrinsics.i("toolbarBinding");
            throw null;
        }
        // Reached only when the layout binding is null.
        Intrinsics.i("binding");
        throw null;
    }
}
