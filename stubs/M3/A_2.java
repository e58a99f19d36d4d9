package M3;

import android.content.Context;

import com.google.android.material.internal.ViewUtils;

/** Shim: com.google.android.material.internal.ViewUtils under its obfuscated name; e = dpToPx. */
public final class A_2 {
    private A_2() {}

    public static float e(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }
}
