package app.synorio;

import app.auth.ApiStatus;

// Ordinal-to-case tables for switches over ApiStatus and LabelAction
public abstract class LabelActionMaps {

    /**
     * Only index 0 maps to 1; every other ApiStatus ordinal stays 0.
     */
    public static final int[] $SwitchMap$app$auth$ApiStatus;

    /**
     * ATTACH at index 0 maps to case 1, DETACH at index 1 to case 2.
     */
    public static final int[] $SwitchMap$app$synorio$LabelAction;

    static {
        int[] is = new int[ApiStatus.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$auth$ApiStatus = is;
        int[] is1 = new int[LabelAction.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$synorio$LabelAction = is1;
    }
}
