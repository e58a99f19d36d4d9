package x3;

import com.google.android.material.animation.AnimationUtils;

/** Shim: com.google.android.material.animation.AnimationUtils under its obfuscated name; c(start, fraction, end) = lerp. */
public final class a {
    private a() {}

    public static int c(int startValue, float fraction, int endValue) {
        return AnimationUtils.lerp(startValue, endValue, fraction);
    }
}
