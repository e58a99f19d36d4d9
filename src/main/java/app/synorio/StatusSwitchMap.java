/*
 * Lookup table for switching on RequestOrigin: ordinal 0 maps to case 1, ordinal 1 to case 2, and
 * any further ordinal stays 0.
 */
package app.synorio;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$synorio$RequestOrigin;

    static {
        // indexes are RequestOrigin ordinals
        int[] w = new int[RequestOrigin.values().length];
        try {
            w[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            w[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$synorio$RequestOrigin = w;
    }
}
