/*
 * Builds lookup tables from enum ordinal to switch case number. ResponseStatus ordinals 0 to 3 map
 * to cases 1 to 4, and MediaType ordinals 0 and 1 map to cases 1 and 2.
 */
package app.account;

import app.auth.ResponseStatus;
import app.media.local.MediaType;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$auth$ResponseStatus;

    static {
        // Sized by the number of constants, so any slot not filled stays 0. For example, ordinal 2
        // is read as map[2] = 3, which selects case 3.
        int[] responseStatusMap = new int[ResponseStatus.values().length];
        // Each assignment has its own guard, so a NoSuchFieldError leaves just that slot at 0 and
        // class initialisation does not fail.
        try {
            responseStatusMap[0] = 1;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            responseStatusMap[1] = 2;
        } catch (final NoSuchFieldError noSuchFieldError2) {
        }
        try {
            responseStatusMap[2] = 3;
        } catch (final NoSuchFieldError noSuchFieldError3) {
        }
        try {
            responseStatusMap[3] = 4;
        } catch (final NoSuchFieldError noSuchFieldError4) {
        }
        $SwitchMap$app$auth$ResponseStatus = responseStatusMap;
        // Filled the same way as the ResponseStatus table: ordinal 0 maps to 1 and ordinal 1 maps
        // to 2.
        int[] mediaTypeMap = new int[MediaType.values().length];
        try {
            mediaTypeMap[0] = 1;
        } catch (final NoSuchFieldError noSuchFieldError5) {
        }
        try {
            mediaTypeMap[1] = 2;
        } catch (final NoSuchFieldError noSuchFieldError6) {
        }
    }
}
