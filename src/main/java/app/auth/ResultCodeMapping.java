/*
 * Builds the lookup table once, when the class loads.
 */
package app.auth;

public abstract class ResultCodeMapping {
    // maps ResultCode ordinals to switch labels
    public static final int[] RESULT_CODE_SWITCH;

    static {
        int[] map = new int[ResultCode.values().length];
        try {
            // Only OK gets label 1; every other ordinal keeps the array default 0.
            map[ResultCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        RESULT_CODE_SWITCH = map;
    }
}
