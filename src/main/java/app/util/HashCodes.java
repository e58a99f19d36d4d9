/*
 * Hash-folding step used by the result classes.
 */
package app.util;

public final class HashCodes {
    public static int combine(String value, int hash, int multiplier) {
        // (value hash + hash) * multiplier, wrapping on overflow; a null value throws
        // NullPointerException.
        return (value.hashCode() + hash) * multiplier;
    }
}
