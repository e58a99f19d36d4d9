/*
 * Declares no CREATOR of its own, unlike Play services' ResolveAccountRequest.
 */
package service;

/** Stand-in for com.google.android.gms.common.internal.ResolveAccountRequest. */
public class MovieTransferService extends parcel.ParcelStandIn {
    public int versionCode;
    public android.accounts.Account account;
    public int sessionId;
    public com.google.android.gms.auth.api.signin.GoogleSignInAccount signInAccount;

    public MovieTransferService(int versionCode, android.accounts.Account account, int sessionId, com.google.android.gms.auth.api.signin.GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
