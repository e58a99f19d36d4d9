package p0;

/** Shim: the R8 hash outline of data classes; the app holds it as app.util.HashCodes. */
public final class f0_2 {
    private f0_2() {}

    public static int c(String value, int hash, int multiplier) {
        return app.util.HashCodes.combine(value, hash, multiplier);
    }
}
