package textfield;

import android.widget.AutoCompleteTextView;

/** Stand-in for Material's DropdownMenuEndIconDelegate (package-private): a tap on the end icon toggles the dropdown. */
public class DropdownDelegate {
    public AutoCompleteTextView autoCompleteTextView;

    public void handleTap() {
        AutoCompleteTextView view = autoCompleteTextView;
        if (view == null) return;
        if (view.isPopupShowing()) view.dismissDropDown();
        else view.showDropDown();
    }
}
