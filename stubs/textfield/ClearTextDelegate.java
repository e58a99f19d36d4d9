package textfield;

import android.widget.EditText;

/**
 * Stand-in for Material's ClearTextEndIconDelegate (package-private in the served library): the
 * field it clears and the end icon refresh after clearing.
 */
public class ClearTextDelegate {
    public EditText editText;

    public void refresh() {
    }
}
