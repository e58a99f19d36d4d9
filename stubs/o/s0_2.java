package o;

import android.content.Context;
import android.widget.ListView;

/**
 * Shim: androidx.appcompat.widget.DropDownListView (package-private in appcompat) under its
 * obfuscated name; only the member the files call.
 */
public class s0_2 extends ListView {
    private boolean listSelectionHidden;

    public s0_2(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hideListSelection) {
        this.listSelectionHidden = hideListSelection;
    }
}
