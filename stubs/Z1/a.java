package Z1;

/** Merged statics: y = io.reactivex.exceptions.Exceptions.throwIfFatal; w(resId, context) = a short Toast of the string. */
public final class a {
    private a() {
    }

    public static void y(Throwable error) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(error);
    }

    public static void w(int resId, android.content.Context context) {
        android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }
}
