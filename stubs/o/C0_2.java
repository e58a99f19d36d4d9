package o;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Shim: androidx.appcompat.widget.ListPopupWindow under its obfuscated name. w is its drop-down
 * list (the package-private mDropDownList), read through the files' name s0_2.
 */
public class C0_2 extends ListPopupWindow {
    public s0_2 w;

    public C0_2(Context context) {
        super(context);
    }
}
