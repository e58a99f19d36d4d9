/*
 * Three shared instances each return one localized string from a(), with switching_field choosing
 * the resource and a zero arity passed to the superclass.
 */
package app.settings;

// Supplies the title text of each change-settings screen.
public final class ScreenTitleSupplier extends f8.h_2 implements e8.a {
    public static final ScreenTitleSupplier LOGIN_ID_TITLE = new ScreenTitleSupplier(0, 0);
    public static final ScreenTitleSupplier MAIL_ADDRESS_TITLE = new ScreenTitleSupplier(0, 1);
    public static final ScreenTitleSupplier PASSWORD_TITLE = new ScreenTitleSupplier(0, 2);
    public final int switching_field;

    public ScreenTitleSupplier(int arity, int i) {
        super(arity);
        this.switching_field = i;
    }

    @Override
    public final Object a() {
        // 1 yields error_generic, 2 yields settings_password_title, and 0 or any other value falls
        // to default and yields error_network; the string is looked up again on every call.
        switch (this.switching_field) {
            case 1:
                String string = v4.b_2.h().getString(jp.co.ralsanor.mypocket.cloud.R.string.error_generic);
                return string;
            case 2:
                String string2 = v4.b_2.h().getString(jp.co.ralsanor.mypocket.cloud.R.string.settings_password_title);
                return string2;
            default:
                String string3 = v4.b_2.h().getString(jp.co.ralsanor.mypocket.cloud.R.string.error_network);
                return string3;
        }
    }
}
