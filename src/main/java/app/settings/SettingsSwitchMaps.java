/*
 * Builds once, at class load, the case-number tables for switches over ScreenType and ResultCode.
 */
package app.settings;

import app.auth.ResultCode;

public abstract class SettingsSwitchMaps {
    public static final /* synthetic */ int[] $SwitchMap$app$settings$ScreenType;
    public static final /* synthetic */ int[] $SwitchMap$app$auth$ResultCode;

    static {
        // Filled in a local array and published only after all three ScreenType entries are set.
        int[] iArr = new int[ScreenType.values().length];
        try {
            iArr[ScreenType.LOGIN_ID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ScreenType.MAIL_ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ScreenType.PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$settings$ScreenType = iArr;
        int[] iArr2 = new int[ResultCode.values().length];
        try {
            // ResultCode slots are set by position, not by constant: positions 0 to 3 get 1 to 4,
            // position 6 gets 5 and position 5 gets 6, while position 4 keeps 0 and so matches no
            // case.
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[6] = 5;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[5] = 6;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$app$auth$ResultCode = iArr2;
    }
}
