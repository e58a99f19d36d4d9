/*
 * Builds once, at class load, a table from each ScreenType ordinal to case numbers 1 to 3 for
 * switches over ScreenType.
 */
package app.settings;

public abstract class ScreenTypeSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$app$settings$ScreenType;

    static {
        int[] iArr = new int[ScreenType.values().length];
        $SwitchMap$app$settings$ScreenType = iArr;
        // Each entry has its own NoSuchFieldError catch, so one missing constant leaves only its
        // slot at 0.
        try {
            iArr[ScreenType.LOGIN_ID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$app$settings$ScreenType[ScreenType.MAIL_ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$app$settings$ScreenType[ScreenType.PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
