package i;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Shim: androidx.appcompat.app.AlertDialog under its obfuscated name. */
public class j extends AlertDialog {
    public j(Context context, int themeResId) {
        super(context, themeResId);
    }
}
