package hashing;

/** Shim: the R8 hash outline (p0.f0_2.c) under a name the files use. */
public final class HashCodes {
    private HashCodes() {}

    public static int combine(String value, int hash, int multiplier) {
        return p0.f0_2.c(value, hash, multiplier);
    }
}
