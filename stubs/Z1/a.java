// Shim: a class R8 merged from static helpers of several libraries, under its short name:
// y(Throwable) = RxJavaPlugins.onError; w(resId, context) = a short Toast of the string.
package Z1;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.plugins.RxJavaPlugins;

public final class a {
    private a() {
    }

    public static void y(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static void w(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
