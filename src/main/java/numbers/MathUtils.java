package numbers;

public final class MathUtils {
    private MathUtils() {
    }

    /** Kotlin's roundToInt of a float (NaN throws). */
    public static int toInt(float value) {
        return mathutil.MathUtils.round(value);
    }
}
