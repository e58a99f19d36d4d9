// Stand-in for emoji2's EmojiEditTextHelper (holds the EditText it helps).
package edit;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
