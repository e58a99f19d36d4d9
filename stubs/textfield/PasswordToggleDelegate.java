package textfield;

import android.widget.TextView;

/** Stand-in for Material's PasswordToggleEndIconDelegate (package-private): the field it toggles and the icon refresh. */
public class PasswordToggleDelegate {
    public android.widget.EditText input;

    public void refresh() {
    }
}
