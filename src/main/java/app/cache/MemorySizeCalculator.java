/*
 * Captures the context, its ActivityManager and a U_2 built from the display metrics, then sets a
 * size multiplier that starts at the per-pixel byte count and drops to zero on low-RAM devices
 * from Android O on.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.U_2;

public final class MemorySizeCalculator {
    /**
     * Evaluates to 4 below Android O and 1 from O onward, and also serves as the starting value of
     * sizeMultiplier.
     */
    public static final int BYTES_PER_ARGB_PIXEL = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
    public final ActivityManager activityManager;
    public final U_2 bitmapCache;
    public final Context context;
    public float sizeMultiplier = BYTES_PER_ARGB_PIXEL;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        bitmapCache = new U_2(15, context.getResources().getDisplayMetrics());

        // Low-RAM devices get no budget.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            sizeMultiplier = 0.0f;
        }
    }
}
