package mathutil;

public final class MathUtils {
    private MathUtils() {
    }

    /** Math.round of a float, as Kotlin's roundToInt (NaN throws). */
    public static int round(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
