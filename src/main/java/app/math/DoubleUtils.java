package app.math;

/**
 * A class for arithmetic on doubles that is not covered by {@link Math}.
 */
public abstract class DoubleUtils {
  public static final int ZERO;

  static {
    ZERO = 0;
    Math.log(2.0);
  }

  // Returns true if x is finite and has no fractional part.
  public static boolean isWholeNumber(double x) {
    int exponent = Math.getExponent(x);
    boolean result = false;
    // Infinity and NaN have an exponent above Double.MAX_EXPONENT.
    if (exponent <= Double.MAX_EXPONENT) {
      // Zero counts as whole; the digit check below runs only for nonzero finite values.
      if (x != ZERO) {
        com.bumptech.glide.d_2.e(
            "not a normal value",
            Math.getExponent(x) <= Double.MAX_EXPONENT);
        int currentExponent = Math.getExponent(x);
        // Low 52 bits are the stored significand. Subnormals are shifted one place; normals get
        // the implicit leading bit.
        long significand = Double.doubleToRawLongBits(x) & 0xfffffffffffffL;
        // Binary digits needed for the significand vs. the distance to the binary point.
        if (52 - Long.numberOfTrailingZeros(
                currentExponent == Double.MIN_EXPONENT - 1 ? significand << 1 : significand | 0x10000000000000L)
            > Math.getExponent(x)) {
          // 2.5 is 1.01b x 2^1 and needs 2 fraction digits, more than exponent 1, so it is false.
          // 3.0 needs 1, so it is true.
          return result;
        }
      }
      result = true;
    }
    return result;
  }
}
