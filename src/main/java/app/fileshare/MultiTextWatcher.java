/*
 * One TextWatcher class serving five owners, chosen by kind: it validates the share password,
 * starts a LoadAndShowCoroutine, gates a rename dialog's positive button, forwards text to a
 * callback, or forwards to a SearchView. Only afterTextChanged does work for kinds 0 to 3, while
 * the SearchView kind acts only in onTextChanged. owner is cast to the type its kind expects, so a
 * mismatched pair fails with ClassCastException on the first edit.
 */
package app.fileshare;

import app.cloud.body.TaskHolder;

import app.account.AccountController;

import app.cloud.callback.RenameDialogFragment;

import app.subscription.LoadAndShowCoroutine;
import app.subscription.SubscriptionBaseActivity;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.N_2;
import androidx.lifecycle.o_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import e8.l_2;

import f8.g_2;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.views.SmartTextInputLayout;

import p8.D_2;

import u8.n_2;

public final class MultiTextWatcher implements TextWatcher {

    // Selects what owner is: 0 share dialog, 1 search screen, 2 rename dialog, 3 text callback, otherwise a SearchView
    public final int kind;

    /**
     * Typed Object because each kind stores a different owner type.
     */
    public final Object owner;

    public MultiTextWatcher(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean enabled = false;
        View button = null;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        FileShareDialogFragment fragment = (FileShareDialogFragment) owner;
                        Integer state = null;

                        // Ordinals 2 and 3 map to the character and length messages. Every other
                        // ordinal, including 0, counts as valid.
                        int error = AccountController.validateUserId(text, 0).ordinal();
                        if (error != 1) {
                            if (error == 2) {
                                state = R.string.error_password_chars;
                            } else if (error == 3) {
                                state = R.string.error_password_length;
                            }
                        }

                        // For example, text failing with ordinal 3 sets
                        // R.string.error_password_length on the input layout and disables save,
                        // while a valid text clears the error and enables save.
                        TaskHolder binding = fragment.binding;
                        if (binding == null) {
                            g_2.i("binding");
                            throw null;
                        }
                        SmartTextInputLayout layout = (SmartTextInputLayout) binding.third;
                        layout.setError(state != null ? fragment.o(state.intValue()) : null);

                        TaskHolder buttonBinding = fragment.binding;
                        if (buttonBinding == null) {
                            g_2.i("binding");
                            throw null;
                        }
                        MaterialButton saveButton = (MaterialButton) buttonBinding.extra;
                        saveButton.setEnabled(state == null);
                    }
                }
                return;
            case 1:
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        SubscriptionBaseActivity screen = (SubscriptionBaseActivity) owner;
                        o_2 scope = N_2.g(screen);
                        // Each text change launches a new LoadAndShowCoroutine carrying the
                        // current text on the scope N_2.g gives for the screen; earlier launches
                        // are not cancelled here.
                        D_2.r(scope, n_2.a, new LoadAndShowCoroutine(screen, null, text), 2);
                    }
                }
                return;
            case 2:
                {
                    RenameDialogFragment dialog = (RenameDialogFragment) owner;
                    // The button is enabled only when the text is non-empty and g_2.a(oldLabel,
                    // text) is false, so an empty field always leaves it disabled.
                    if (editable != null && editable.length() != 0 && !g_2.a(dialog.oldLabel, editable.toString())) {
                        enabled = true;
                    }

                    Dialog shownDialog = dialog.B0;
                    AlertDialog alertDialog = null;
                    if (shownDialog instanceof AlertDialog) {
                        alertDialog = (AlertDialog) shownDialog;
                    }

                    if (alertDialog != null) {
                        // -1 is DialogInterface.BUTTON_POSITIVE; if the dialog is not an
                        // AlertDialog or has no such button, nothing changes.
                        button = alertDialog.getButton(-1);
                    }

                    if (button != null) {
                        button.setEnabled(enabled);
                    }
                    return;
                }
            case 3:
                {
                    // String.valueOf turns a null editable into the text "null" rather than
                    // skipping the callback.
                    String text = String.valueOf(editable);
                    ((l_2) owner).b(text);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                // Only kind 3 touches the sequence here; every other kind ignores the
                // before-change event.
                g_2.e("charSequence", sequence);
                break;
            default:
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                g_2.e("charSequence", sequence);
                break;
            // Kinds above 3 only forward the new text here, so the SearchView sees each change as
            // it happens, and afterTextChanged ignores them.
            default:
                {
                    // SearchView's own text watcher: its package-private onTextChanged.
                    SearchView searchView = (SearchView) this.owner;
                    androidx.appcompat.widget.SearchViewInternals.onTextChanged(searchView, sequence);
                    return;
                }
        }
    }
}
