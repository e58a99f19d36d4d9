/*
 * Runs the login screen. onCreate binds the layout's views into a RelabelPresenter, creates the
 * ChildViewHelper and LoginPresenter, reports any auth or network error carried by the launching
 * intent, and attaches click handlers and text watchers. validateInputs checks the user id and
 * password through AccountController, shows an error on each field, and enables the login button
 * only when both results are OK. handleLoginFailure posts a message, clears the password, disables
 * the button and hides the progress bar. While that bar is visible, dispatchTouchEvent delivers no
 * touches. The binding field is set in onCreate; each method that reads it before then throws a
 * NullPointerException.
 */
package jp.co.ralsanor.mypocket.cloud.login;

import app.account.AccountController;
import app.auth.ResultCode;
import app.billing.ChildViewHelper;
import app.cloud.callback.ErrorDialogFragment;
import app.fileshare.MultiTextWatcher;
import app.login.LoginClickHandler;
import app.login.LoginPresenter;
import app.login.LoginToggleLambda;
import app.login.LoginView;
import app.login.ShowDialogJob;
import app.login.ShowMessageJob;
import app.login.RelabelPresenter;

import p8.D_2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.N_2;

import com.google.android.material.button.MaterialButton;

import d3.a;

import f8.g_2;

import i.l_2;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.views.SmartEditText;
import jp.co.ralsanor.mypocket.cloud.views.SmartTextInputLayout;

public final class LoginActivity extends l_2 implements LoginView {

    public static final int DEFAULT_STATE = 0;
    /**
     * Holds every view this activity works with and is set once in onCreate; a read before that
     * reaches g_2.i and then a NullPointerException.
     */
    public RelabelPresenter binding;
    public final AccountController validator = new AccountController(15, false);
    /**
     * Created in onCreate with this activity as its view; onCreate uses it to turn an error code
     * from the intent into a message.
     */
    public LoginPresenter presenter;
    /**
     * Created in onCreate and returned by getBillingManager, which gives null if called earlier.
     */
    public ChildViewHelper sessionController;

    /**
     * Builds an ErrorDialogFragment whose title comes from titleRes and whose message is always
     * login_error_message; both go through the arguments bundle under "title" and "message". The
     * dialog is not shown directly: it is wrapped with this activity in a ShowDialogJob and handed
     * to D_2.r.
     */
    public final void showErrorDialog(int titleRes) {
        String title = getString(titleRes);
        g_2.d("getString(...)", title);
        String message = getString(R.string.login_error_message);
        g_2.d("getString(...)", message);

        ErrorDialogFragment dialog = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        dialog.U(args);

        D_2.r(N_2.g(this), null, new ShowDialogJob(dialog, this, null), 3);
    }

    // Other names the Kotlin callers use: showError = showErrorDialog, showMessageDialog = the
    // message dialog of handleLoginFailure alone, billingManager = sessionController.
    public final void showError(int titleRes) {
        showErrorDialog(titleRes);
    }

    public final void showMessageDialog(int messageRes) {
        // Unlike handleLoginFailure, this only posts the message job and leaves the fields, button
        // and progress bar as they are.
        D_2.r(N_2.g(this), null, new ShowMessageJob(messageRes, this, null), 3);
    }

    public final ChildViewHelper getBillingManager() {
        return sessionController;
    }

    /**
     * Posts the same ShowMessageJob as showMessageDialog, then resets the form: it clears the
     * password, disables the login button and makes it unclickable, and hides the progress bar.
     * Hiding the bar matters because dispatchTouchEvent delivers no touches while the bar is
     * visible.
     */
    public final void handleLoginFailure(int errorResId) {
        D_2.r(N_2.g(this), null, new ShowMessageJob(errorResId, this, null), 3);

        RelabelPresenter relabelPresenter = this.binding;
        if (relabelPresenter == null) {
            g_2.i("binding");
            throw null;
        }
        ((SmartEditText) relabelPresenter.mapper).setText((CharSequence) null);

        RelabelPresenter relabelPresenter2 = this.binding;
        if (relabelPresenter2 == null) {
            g_2.i("binding");
            throw null;
        }
        MaterialButton loginButton = (MaterialButton) relabelPresenter2.useCase;
        g_2.d("loginButton", loginButton);
        // Within this class, only validateInputs turns the button back on, and only once both
        // fields pass.
        loginButton.setEnabled(false);
        loginButton.setClickable(false);

        RelabelPresenter relabelPresenter3 = this.binding;
        if (relabelPresenter3 == null) {
            g_2.i("binding");
            throw null;
        }
        ((ProgressBar) relabelPresenter3.logger).setVisibility(View.GONE);
    }

    /**
     * Static, so the activity is passed in explicitly. It reads both fields, sets each layout's
     * error text, and sets the login button's enabled and clickable state together.
     * showEmptyPasswordError decides whether a NO_INPUT password result is reported on the
     * password layout. Even when that result is not reported, the button stays disabled.
     */
    public static final void validateInputs(LoginActivity activity, boolean showEmptyPasswordError) {
        RelabelPresenter relabelPresenter = activity.binding;
        if (relabelPresenter == null) {
            g_2.i("binding");
            throw null;
        }
        // String.valueOf turns a null text into the string "null" rather than failing, so
        // validation always receives a string.
        String userId = String.valueOf(((SmartEditText) relabelPresenter.selectedTagIds).getText());
        activity.validator.getClass();
        ResultCode resultCode = AccountController.validateLoginId(userId);

        Integer errorResId;
        // Messages are chosen by ordinal position: ordinals 1, 2 and 3 select the empty, charset
        // and length messages, and any other ordinal gives null. Reordering ResultCode's constants
        // would change which message appears.
        switch (resultCode.ordinal()) {
            case 1:
                errorResId = Integer.valueOf(R.string.error_login_id_empty);
                break;
            case 2:
                errorResId = Integer.valueOf(R.string.error_input_charset);
                break;
            case 3:
                errorResId = Integer.valueOf(R.string.error_login_id_length);
                break;
            default:
                errorResId = null;
                break;
        }

        RelabelPresenter relabelPresenter2 = activity.binding;
        if (relabelPresenter2 == null) {
            g_2.i("binding");
            throw null;
        }
        // The user id error is set on every call, so the layout shows the latest check; when no
        // message applies, setError receives null.
        String errorText = errorResId != null ? activity.getString(errorResId.intValue()) : null;
        ((SmartTextInputLayout) relabelPresenter2.selectedTagId).setError(errorText);

        boolean isUserIdValid = (resultCode == ResultCode.OK);

        RelabelPresenter relabelPresenter3 = activity.binding;
        if (relabelPresenter3 == null) {
            g_2.i("binding");
            throw null;
        }
        String password = String.valueOf(((SmartEditText) relabelPresenter3.mapper).getText());
        // The password goes through validateUserId with 4 as its second argument. Here only
        // ordinals 1 and 2 have messages, so any other result that is not OK disables the button
        // without showing text.
        ResultCode passwordResult = AccountController.validateUserId(password, 4);

        Integer passwordErrorResId;
        switch (passwordResult.ordinal()) {
            case 1:
                passwordErrorResId = Integer.valueOf(R.string.error_input_required);
                break;
            case 2:
                passwordErrorResId = Integer.valueOf(R.string.error_input_charset);
                break;
            default:
                passwordErrorResId = null;
                break;
        }

        // Example: with a NO_INPUT result and the flag false, this block is skipped and the
        // password layout keeps whatever error it had. With the flag true, the error is set from
        // passwordErrorResId. Every other result always updates the password error.
        if (passwordResult != ResultCode.NO_INPUT || showEmptyPasswordError) {
            RelabelPresenter relabelPresenter4 = activity.binding;
            if (relabelPresenter4 == null) {
                g_2.i("binding");
                throw null;
            }
            String passwordErrorText = passwordErrorResId != null ? activity.getString(passwordErrorResId.intValue()) : null;
            ((SmartTextInputLayout) relabelPresenter4.repository).setError(passwordErrorText);
        }

        boolean isPasswordValid = (passwordResult == ResultCode.OK);
        // Both branches set enabled and clickable together. For example, a valid user id with a
        // password charset error leaves the button disabled.
        if (isUserIdValid && isPasswordValid) {
            RelabelPresenter relabelPresenter5 = activity.binding;
            if (relabelPresenter5 == null) {
                g_2.i("binding");
                throw null;
            }
            MaterialButton loginButton = (MaterialButton) relabelPresenter5.useCase;
            g_2.d("loginButton", loginButton);
            loginButton.setEnabled(true);
            loginButton.setClickable(true);
        } else {
            RelabelPresenter relabelPresenter6 = activity.binding;
            if (relabelPresenter6 == null) {
                g_2.i("binding");
                throw null;
            }
            MaterialButton loginButton = (MaterialButton) relabelPresenter6.useCase;
            g_2.d("loginButton", loginButton);
            loginButton.setEnabled(false);
            loginButton.setClickable(false);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        RelabelPresenter relabelPresenter = this.binding;
        if (relabelPresenter == null) {
            g_2.i("binding");
            throw null;
        }
        // Block touches while the progress bar is showing.
        if (((ProgressBar) relabelPresenter.logger).getVisibility() == View.VISIBLE) {
            // Returning false without calling super means no view receives the touch, so the
            // fields and buttons cannot be used while the bar is visible.
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required view is looked up in turn. missingId is updated before each lookup, so
        // when one yields null the final throw names that view. The background image, the
        // guidelines and the top space are only checked for presence and not kept.
        View inflate = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        int missingId = R.id.background_image_view;
        if (((ImageView) a.m(inflate, R.id.background_image_view)) != null) {
            missingId = R.id.clMenu;
            ConstraintLayout clMenu = (ConstraintLayout) a.m(inflate, R.id.clMenu);
            if (clMenu != null) {
                missingId = R.id.guidelineCrop;
                if (((Guideline) a.m(inflate, R.id.guidelineCrop)) != null) {
                    missingId = R.id.tilAccount;
                    SmartTextInputLayout tilAccount = (SmartTextInputLayout) a.m(inflate, R.id.tilAccount);
                    if (tilAccount != null) {
                        missingId = R.id.tilPassword;
                        SmartTextInputLayout tilPassword = (SmartTextInputLayout) a.m(inflate, R.id.tilPassword);
                        if (tilPassword != null) {
                            missingId = R.id.top_space;
                            if (((Space) a.m(inflate, R.id.top_space)) != null) {
                                missingId = R.id.tvLoginBtn;
                                MaterialButton tvLoginBtn = (MaterialButton) a.m(inflate, R.id.tvLoginBtn);
                                if (tvLoginBtn != null) {
                                    missingId = R.id.tvLostPassword;
                                    TextView tvLostPassword = (TextView) a.m(inflate, R.id.tvLostPassword);
                                    if (tvLostPassword != null) {
                                        missingId = R.id.txtEditTextPassword;
                                        SmartEditText txtEditTextPassword = (SmartEditText) a.m(inflate, R.id.txtEditTextPassword);
                                        if (txtEditTextPassword != null) {
                                            missingId = R.id.uploadProgressBar;
                                            ProgressBar progressBar = (ProgressBar) a.m(inflate, R.id.uploadProgressBar);
                                            if (progressBar != null) {
                                                missingId = R.id.userRegister;
                                                MaterialButton userRegister = (MaterialButton) a.m(inflate, R.id.userRegister);
                                                if (userRegister != null) {
                                                    missingId = R.id.verticalCrop;
                                                    if (((Guideline) a.m(inflate, R.id.verticalCrop)) != null) {
                                                        missingId = R.id.txtEditTextUser;
                                                        SmartEditText txtEditTextUser = (SmartEditText) a.m(inflate, R.id.txtEditTextUser);
                                                        if (txtEditTextUser != null) {
                                                            missingId = R.id.versionText;
                                                            TextView versionText = (TextView) a.m(inflate, R.id.versionText);
                                                            if (versionText != null) {
                                                                NestedScrollView root = (NestedScrollView) inflate;

                                                                // Field-to-view mapping used throughout this class:
                                                                // activity is the menu layout, selectedTagId and
                                                                // repository are the user id and password layouts,
                                                                // selectedTagIds and mapper are the user id and
                                                                // password fields, useCase is the login button,
                                                                // items the register button, eventSink the
                                                                // lost-password text, logger the progress bar, and
                                                                // originalTagIds the version text.
                                                                RelabelPresenter relabelPresenter = new RelabelPresenter();
                                                                relabelPresenter.activity = clMenu;
                                                                relabelPresenter.selectedTagId = tilAccount;
                                                                relabelPresenter.repository = tilPassword;
                                                                relabelPresenter.useCase = tvLoginBtn;
                                                                relabelPresenter.eventSink = tvLostPassword;
                                                                relabelPresenter.mapper = txtEditTextPassword;
                                                                relabelPresenter.logger = progressBar;
                                                                relabelPresenter.items = userRegister;
                                                                relabelPresenter.selectedTagIds = txtEditTextUser;
                                                                relabelPresenter.originalTagIds = versionText;

                                                                this.binding = relabelPresenter;
                                                                setContentView(root);
                                                                // Both are created after setContentView and before
                                                                // the intent is read, because the intent handling
                                                                // below may call the presenter.
                                                                this.sessionController = new ChildViewHelper(this);
                                                                this.presenter = new LoginPresenter(this);

                                                                // Intent errors are reported only on a first
                                                                // creation; an activity recreated with saved state
                                                                // does not show them again.
                                                                if (savedInstanceState == null) {
                                                                    Intent intent = getIntent();
                                                                    String authError = intent.getStringExtra("jp.co.ralsanor.mypocket.cloud.AUTHERROR");
                                                                    String errorCode = intent.getStringExtra("jp.co.ralsanor.mypocket.cloud.ERRORCODE");

                                                                    // NETWORK_ERROR shows error_network and resets the
                                                                    // form through handleLoginFailure.
                                                                    if (g_2.a(authError, "NETWORK_ERROR")) {
                                                                        handleLoginFailure(R.string.error_network);
                                                                    }
                                                                    if (g_2.a(authError, "AUTH_ERROR")) {
                                                                        // For AUTH_ERROR, one specific code gets the fixed
                                                                        // error_login_rejected message; any other non-null
                                                                        // code goes to the presenter's showErrorMessage, and
                                                                        // a null code shows nothing.
                                                                        if (g_2.a(errorCode, "MPRS1274E")) {
                                                                            handleLoginFailure(R.string.error_login_rejected);
                                                                        } else if (errorCode != null) {
                                                                            LoginPresenter loginPresenter = this.presenter;
                                                                            if (loginPresenter == null) {
                                                                                g_2.i("presenter");
                                                                                throw null;
                                                                            }
                                                                            loginPresenter.showErrorMessage(errorCode);
                                                                        }
                                                                    }
                                                                }

                                                                // The lost-password text, login button and register
                                                                // button each get a LoginClickHandler built with
                                                                // this activity; the three differ only in their
                                                                // second argument, 0, 1 and 2.
                                                                RelabelPresenter binding = this.binding;
                                                                if (binding == null) {
                                                                    g_2.i("binding");
                                                                    throw null;
                                                                }
                                                                ((TextView) binding.eventSink).setOnClickListener(new LoginClickHandler(this, 0));

                                                                RelabelPresenter binding2 = this.binding;
                                                                if (binding2 == null) {
                                                                    g_2.i("binding");
                                                                    throw null;
                                                                }
                                                                // The version label is formatted from version_label
                                                                // with a version name and a number that are fixed in
                                                                // the code.
                                                                String version = getString(R.string.version_label, "4.12.2", 154);
                                                                ((TextView) binding2.originalTagIds).setText(version);

                                                                RelabelPresenter binding3 = this.binding;
                                                                if (binding3 == null) {
                                                                    g_2.i("binding");
                                                                    throw null;
                                                                }

                                                                TextView userIdEditText = (SmartEditText) binding3.selectedTagIds;
                                                                g_2.d("userIdEditText", userIdEditText);
                                                                // The user id and password fields each get their own
                                                                // MultiTextWatcher wrapping a LoginToggleLambda; the
                                                                // two lambdas differ only in their second argument,
                                                                // 0 for the user id and 1 for the password.
                                                                LoginToggleLambda userIdWatcher = new LoginToggleLambda(this, 0);
                                                                userIdEditText.addTextChangedListener(new MultiTextWatcher(3, userIdWatcher));

                                                                RelabelPresenter binding4 = this.binding;
                                                                if (binding4 == null) {
                                                                    g_2.i("binding");
                                                                    throw null;
                                                                }

                                                                TextView passwordEditText = (SmartEditText) binding4.mapper;
                                                                g_2.d("passwordEditText", passwordEditText);
                                                                LoginToggleLambda passwordWatcher = new LoginToggleLambda(this, 1);
                                                                passwordEditText.addTextChangedListener(new MultiTextWatcher(3, passwordWatcher));

                                                                RelabelPresenter binding5 = this.binding;
                                                                if (binding5 == null) {
                                                                    g_2.i("binding");
                                                                    throw null;
                                                                }

                                                                ((MaterialButton) binding5.useCase)
                                                                        .setOnClickListener(new LoginClickHandler(this, 1));

                                                                // The register button shows two styled parts: the
                                                                // title in bold at 18 followed directly by the note
                                                                // in normal weight at 13.
                                                                CharSequence loginButtonsTitle = getText(R.string.register_button_title);
                                                                g_2.d("getText(...)", loginButtonsTitle);
                                                                CharSequence flagText = getText(R.string.register_button_note);
                                                                g_2.d("getText(...)", flagText);

                                                                RelabelPresenter binding6 = this.binding;
                                                                if (binding6 == null) {
                                                                    g_2.i("binding");
                                                                    throw null;
                                                                }

                                                                SpannableString spannableLoginTitle = new SpannableString(loginButtonsTitle);
                                                                // AbsoluteSizeSpan's true argument gives the size in
                                                                // density-independent pixels; each span covers its
                                                                // whole string, and TextUtils.concat keeps the spans
                                                                // when joining the two.
                                                                spannableLoginTitle.setSpan(new AbsoluteSizeSpan(18, true), 0, loginButtonsTitle.length(), 0);
                                                                spannableLoginTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, loginButtonsTitle.length(), 0);

                                                                SpannableString spannableFlag = new SpannableString(flagText);
                                                                spannableFlag.setSpan(new AbsoluteSizeSpan(13, true), 0, flagText.length(), 0);
                                                                spannableFlag.setSpan(new StyleSpan(Typeface.NORMAL), 0, flagText.length(), 0);

                                                                CharSequence combinedText = TextUtils.concat(spannableLoginTitle, spannableFlag);
                                                                ((MaterialButton) binding6.items).setText(combinedText);

                                                                RelabelPresenter binding7 = this.binding;
                                                                if (binding7 == null) {
                                                                    g_2.i("binding");
                                                                    throw null;
                                                                }

                                                                ((MaterialButton) binding7.items)
                                                                        .setOnClickListener(new LoginClickHandler(this, 2));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above yields null; missingId then holds the id of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // Each resume sets the login button back to full opacity, whatever alpha it had before.
        super.onResume();
        RelabelPresenter binding = this.binding;
        if (binding == null) {
            g_2.i("binding");
            throw null;
        }
        ((MaterialButton) binding.useCase).setAlpha(1.0f);
    }
}
