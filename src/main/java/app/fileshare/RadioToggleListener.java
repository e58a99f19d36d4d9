/*
 * Reacts to the share dialog's password radio group. Choosing password_set enables the password
 * title and input layout, choosing password_none disables them and empties the edit text, and any
 * other id is ignored.
 */
package app.fileshare;

import android.text.Editable;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.cloud.body.TaskHolder;

import f8.g_2;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.views.SmartEditText;
import jp.co.ralsanor.mypocket.cloud.views.SmartTextInputLayout;

public final class RadioToggleListener implements RadioGroup.OnCheckedChangeListener {

    public final FileShareDialogFragment fragment;

    public RadioToggleListener(FileShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        g_2.e("this$0", this.fragment);
        TaskHolder binding;
        // All widgets come from the fragment's binding, so this listener must not fire before z
        // has filled it; otherwise it ends in throw null.
        if (checkedId != R.id.password_none) {
            if (checkedId != R.id.password_set) {
                return;
            }
            TaskHolder holder = this.fragment.binding;
            if (holder != null) {
                ((TextView) holder.second).setEnabled(true);
                holder = this.fragment.binding;
                if (holder != null) {
                    ((SmartTextInputLayout) holder.third).setEnabled(true);
                    return;
                }
                g_2.i("binding");
                throw null;
            }
            g_2.i("binding");
            throw null;
        }
        binding = this.fragment.binding;
        if (binding != null) {
            ((TextView) binding.second).setEnabled(false);
            binding = this.fragment.binding;
            if (binding != null) {
                ((SmartTextInputLayout) binding.third).setEnabled(false);
                binding = this.fragment.binding;
                if (binding != null) {
                    Editable text = ((SmartEditText) binding.first).getText();
                    if (text != null) {
                        // When the field held text, clearing it is itself an edit. The kind 0
                        // MultiTextWatcher added in J then re-validates the empty field and
                        // updates the error and the save button.
                        text.clear();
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
}
