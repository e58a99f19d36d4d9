/*
 * Bottom-sheet dialog for sharing the files whose ids arrive in the "file_ids" argument, with an
 * optional password. x reads the arguments and builds the BackupPresenter, z inflates the layout
 * and fills binding, and J wires the radio group, password field and save button to
 * RadioToggleListener, MultiTextWatcher and ClickDispatcher. z must therefore run before J, or J
 * throws on a null binding. binding is the shared state, and the listeners read its fields back
 * through this fragment. J and onConfigurationChanged both force the sheet to the expanded state
 * with no collapsed stop.
 */
package app.fileshare;

import app.account.AccountController;

import app.cloud.body.TaskHolder;

import app.handler.BackPressHandler;

import app.presenter.BackupPresenter;

import app.ui.ClickDispatcher;

import D3.m_2;
import D3.n_2;

import U7.f_2;
import U7.p_2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import f8.g_2;

import java.io.Serializable;
import java.util.List;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.views.SmartEditText;
import jp.co.ralsanor.mypocket.cloud.views.SmartTextInputLayout;

import p0.S_2;

public final class FileShareDialogFragment extends n_2 {

    public static final int DEFAULT_FLAGS = 0;
    public BackupPresenter presenter;
    /**
     * List built in x from the "file_ids" string array; the same list is handed to the presenter.
     */
    public List<String> fileIds;
    /**
     * Set only by z; J, RadioToggleListener and MultiTextWatcher each end in throw null while it
     * is still null. Their casts treat first as the password edit text, second as the title, third
     * as the input layout, fourth as the radio group and extra as the save button.
     */
    public TaskHolder binding;
    /**
     * Created in x with the host returned by l() and this fragment.
     */
    public BackPressHandler sheetAdapter;

    public final AccountController selectionState = new AccountController(15, false);

    @Override
    public final void J(View view, Bundle bundle) {
        g_2.e("view", view);
        m_2 sheetDialog = null;
        Dialog dialog = this.B0;
        if (dialog instanceof m_2) {
            sheetDialog = (m_2) dialog;
        }

        // Open the sheet fully expanded
        if (sheetDialog != null) {
            if (sheetDialog.z == null) {
                sheetDialog.g();
            }

            // State 3 is BottomSheetBehavior.STATE_EXPANDED, and skipping the collapsed state
            // keeps the sheet from settling half open.
            BottomSheetBehavior behavior = sheetDialog.z;
            if (behavior != null) {
                behavior.setState(3);
                behavior.setSkipCollapsed(true);
            }
        }

        TaskHolder holder = this.binding;
        if (holder != null) {
            // The listener is attached before the check call below, so checking password_none runs
            // it once. The form therefore starts with the password title and field disabled and
            // the text cleared.
            RadioToggleListener toggleListener = new RadioToggleListener(this);
            ((RadioGroup) holder.fourth).setOnCheckedChangeListener(toggleListener);
            holder = this.binding;
            if (holder != null) {
                ((RadioGroup) holder.fourth).check(R.id.password_none);
                holder = this.binding;
                if (holder != null) {
                    // Kind 0 makes the watcher validate each edit of the password and set the
                    // field error and the save button's enabled state.
                    MultiTextWatcher watcher = new MultiTextWatcher(0, this);
                    ((SmartEditText) holder.first).addTextChangedListener(watcher);
                    holder = this.binding;
                    if (holder != null) {
                        ClickDispatcher clickListener = new ClickDispatcher(12, this);
                        ((MaterialButton) holder.extra).setOnClickListener(clickListener);
                    } else {
                        // Each of these branches is reached only when binding is null, which
                        // happens if J runs before z has returned a view.
                        g_2.i("binding");
                        throw null;
                    }
                } else {
                    g_2.i("binding");
                    throw null;
                }
            } else {
                g_2.i("binding");
                throw null;
            }
        } else {
            g_2.i("binding");
            throw null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        g_2.e("newConfig", newConfig);
        // Re-applies the same expansion as J, so the sheet is forced back to expanded after every
        // configuration change.
        this.X = true;
        Dialog dialog = this.B0;
        m_2 sheetDialog = null;
        if (dialog instanceof m_2) {
            sheetDialog = (m_2) dialog;
        }

        if (sheetDialog != null) {
            if (sheetDialog.z == null) {
                sheetDialog.g();
            }

            BottomSheetBehavior behavior = sheetDialog.z;
            if (behavior != null) {
                behavior.setState(3);
                behavior.setSkipCollapsed(true);
            }
        }

    }

    @Override
    public final void x(Context context) {
        g_2.e("context", context);
        super.x(context);
        S_2 activity = this.l();
        this.sheetAdapter = new BackPressHandler(activity, this, 0);
        Bundle arguments = this.P();
        // A missing "file_ids" array does not fail; the list falls back to p_2.u.
        String[] idArray = arguments.getStringArray("file_ids");
        this.fileIds = idArray != null ? f_2.P(idArray) : p_2.u;

        // The value read under "from_value" is cast to MediaViewMode and passed with the ids to
        // the presenter.
        Serializable value = com.bumptech.glide.d_2.A(this.P(), "from_value", MediaViewMode.class);
        g_2.b(value);
        MediaViewMode mode = (MediaViewMode) value;
        List ids = this.fileIds;
        if (ids != null) {
            this.presenter = new BackupPresenter(this, ids, mode);
        } else {
            g_2.i("fileIds");
            throw null;
        }
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        g_2.e("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_dialog_fileshare, container, false);
        // resId always names the view being looked up, so when a lookup returns null the exception
        // after the chain reports that id. For example, a layout without R.id.save fails with the
        // resource name of save.
        int resId = R.id.close_btn_noxml;
        ImageView closeButton = (ImageView) d3.a.m(view, R.id.close_btn_noxml);
        if (closeButton != null) {
            resId = R.id.confirmPassword;
            SmartTextInputLayout passwordLayout = (SmartTextInputLayout) d3.a.m(view, R.id.confirmPassword);
            if (passwordLayout != null) {
                resId = R.id.password_none;
                MaterialRadioButton noneButton = (MaterialRadioButton) d3.a.m(view, R.id.password_none);
                if (noneButton != null) {
                    resId = R.id.password_set;
                    MaterialRadioButton setButton = (MaterialRadioButton) d3.a.m(view, R.id.password_set);
                    if (setButton != null) {
                        resId = R.id.password_text;
                        SmartEditText passwordText = (SmartEditText) d3.a.m(view, R.id.password_text);
                        if (passwordText != null) {
                            resId = R.id.password_title;
                            TextView passwordTitle = (TextView) d3.a.m(view, R.id.password_title);
                            if (passwordTitle != null) {
                                resId = R.id.password_toggle_radio;
                                RadioGroup toggleGroup = (RadioGroup) d3.a.m(view, R.id.password_toggle_radio);
                                if (toggleGroup != null) {
                                    resId = R.id.save;
                                    MaterialButton saveButton = (MaterialButton) d3.a.m(view, R.id.save);
                                    if (saveButton != null) {
                                        resId = R.id.share_link;
                                        TextView shareLink = (TextView) d3.a.m(view, R.id.share_link);
                                        if (shareLink != null) {
                                            // The close button, both radio buttons and the share
                                            // link must exist, but only the root, input layout,
                                            // edit text, title, radio group and save button go
                                            // into the binding.
                                            ConstraintLayout root = (ConstraintLayout) view;

                                            this.binding = new TaskHolder(root, passwordLayout, passwordText, passwordTitle, toggleGroup, saveButton);
                                            g_2.d("getRoot(...)", root);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
