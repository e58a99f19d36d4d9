package Y3;

/**
 * Stand-in for com.google.android.material.textfield.DropdownMenuEndIconDelegate (package-private
 * in Material) under its obfuscated name: l = editTextHasFocus, m = dropdownPopupDirty, q =
 * refreshIconState, t = setEndIconChecked.
 */
public class h_2 {
    public boolean l;
    public boolean m;
    public boolean checked;

    public void q() {
    }

    public void t(boolean checked) {
        this.checked = checked;
    }
}
