package service;

/** Stand-in for com.google.android.gms.common.internal.RootTelemetryConfiguration. */
public class ServiceSettings extends parcel.ParcelStandIn {
    public static final android.os.Parcelable.Creator<ServiceSettings> CREATOR = creator(24);

    public int versionCode;
    public boolean timingEnabled;
    public boolean invocationEnabled;
    public int batchPeriod;
    public int maxCalls;

    public ServiceSettings(int versionCode, boolean timingEnabled, boolean invocationEnabled, int batchPeriod, int maxCalls) {
        this.versionCode = versionCode;
        this.timingEnabled = timingEnabled;
        this.invocationEnabled = invocationEnabled;
        this.batchPeriod = batchPeriod;
        this.maxCalls = maxCalls;
    }
}
