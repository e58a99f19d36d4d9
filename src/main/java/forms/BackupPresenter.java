/*
 * Looks up the six form views once from a root view and keeps them in final fields. Because the
 * constructor is private, bind is the only way to create an instance.
 */
package forms;

import android.view.View;

import jp.co.ralsanor.mypocket.cloud.R;

/** Binding of the subscription screen's account form: ID, password and confirmation fields with their layouts. */
public final class BackupPresenter {
    public final View mycocoaidEditText;
    public final View mycocoaidInputLayout;
    public final View passwordEditText;
    public final View passwordInputLayout;
    public final View confirmPasswordEditText;
    public final View confirmPasswordInputLayout;

    private BackupPresenter(View root) {
        // findViewById returns null for an id that is not in root's hierarchy, so any field may be
        // null if bind is given the wrong root.
        mycocoaidEditText = root.findViewById(R.id.mycocoaid_edit_text);
        mycocoaidInputLayout = root.findViewById(R.id.mycocoaid_layout);
        passwordEditText = root.findViewById(R.id.password_edit_text);
        passwordInputLayout = root.findViewById(R.id.password_layout);
        confirmPasswordEditText = root.findViewById(R.id.confirm_password_edit_text);
        confirmPasswordInputLayout = root.findViewById(R.id.confirm_password_layout);
    }

    public static BackupPresenter bind(View root) {
        return new BackupPresenter(root);
    }
}
