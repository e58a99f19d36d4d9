package g6;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Merged statics: M = kotlin.ResultKt.throwOnFailure, K = io.reactivex.plugins.RxJavaPlugins.onError,
 * F = androidx.appcompat.content.res.AppCompatResources.getDrawable.
 */
public final class l_2 {
    private l_2() {
    }

    public static void M(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void K(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }

    public static Drawable F(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
