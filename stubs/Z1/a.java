package Z1;

/** Merged statics: y = io.reactivex.exceptions.Exceptions.throwIfFatal. */
public final class a {
    private a() {
    }

    public static void y(Throwable error) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(error);
    }
}
