package G;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Shim: androidx.core.content.ContextCompat under its obfuscated name; b = getDrawable. */
public final class a {
    private a() {}

    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
