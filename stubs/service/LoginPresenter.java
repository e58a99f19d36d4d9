/*
 * Declares no CREATOR of its own, unlike Play services' ResolveAccountResponse.
 */
package service;

/** Stand-in for com.google.android.gms.common.internal.ResolveAccountResponse. */
public class LoginPresenter extends parcel.ParcelStandIn {
    public int versionCode;
    public android.os.IBinder accountAccessor;
    public common.ResolutionResult result;
    public boolean saveDefaultAccount;
    public boolean fromCrossClientAuth;

    public LoginPresenter(int versionCode, android.os.IBinder accountAccessor, common.ResolutionResult result, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.result = result;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
