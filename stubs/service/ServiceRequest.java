package service;

/** Stand-in for com.google.android.gms.common.internal.GetServiceRequest (written by ParcelCreator.writeServiceRequest). */
public class ServiceRequest extends parcel.ParcelStandIn {
    public static final com.google.android.gms.common.api.Scope[] DEFAULT_SCOPES = new com.google.android.gms.common.api.Scope[0];
    public static final common.NamedVersion[] DEFAULT_VERSIONS = new common.NamedVersion[0];

    public static final android.os.Parcelable.Creator<ServiceRequest> CREATOR = creator(27);

    public int version;
    public int serviceId;
    public int clientVersion;
    public String callingPackage;
    public android.os.IBinder accountBinder;
    public com.google.android.gms.common.api.Scope[] scopes;
    public android.os.Bundle extras;
    public android.accounts.Account account;
    public common.NamedVersion[] requestedVersions;
    public common.NamedVersion[] supportedVersions;
    public boolean requestOnly;
    public int requestId;
    public boolean attributed;
    public String attributionTag;

    public ServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, android.os.IBinder accountBinder, com.google.android.gms.common.api.Scope[] scopes, android.os.Bundle extras, android.accounts.Account account, common.NamedVersion[] requestedVersions, common.NamedVersion[] supportedVersions, boolean requestOnly, int requestId, boolean attributed, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountBinder = accountBinder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.requestedVersions = requestedVersions;
        this.supportedVersions = supportedVersions;
        this.requestOnly = requestOnly;
        this.requestId = requestId;
        this.attributed = attributed;
        this.attributionTag = attributionTag;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        try {
            // Unlike GetServiceRequest, which writes its own fields, this stub finds
            // app.parcel.ParcelCreator.writeServiceRequest by reflection and lets it fill the
            // parcel; any reflective failure, including an exception thrown inside that method,
            // becomes an IllegalStateException.
            Class.forName("app.parcel.ParcelCreator").getMethod("writeServiceRequest", ServiceRequest.class, android.os.Parcel.class, int.class).invoke(null, this, dest, flags);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
