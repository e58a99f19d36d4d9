// Stand-in for Play Billing's BillingResult under its short name (M4.a): b = response code,
// c = debug message. com.android.billingclient.api.BillingResult is this class under its real name.
package M4;

public class a {
    public final int b;
    public final String c;

    public a(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.c = debugMessage;
    }
}
