/*
 * Table from ResultCode ordinal to a small case number, built once when the class initializes.
 */
package app.subscription;

import app.auth.ResultCode;

public abstract class SwitchMapHolder {
    // Maps ResultCode ordinals to switch case labels.
    public static final int[] resultCodeMap;

    static {
        // Sized by ResultCode.values(), so index 6 needs at least seven constants. Ordinals 1 to 6
        // get 2, 1, 3, 4, 6 and 5 in turn, and any other ordinal, such as 0, stays 0.
        int[] map = new int[ResultCode.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        resultCodeMap = map;
    }
}
