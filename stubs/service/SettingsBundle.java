package service;

/** Stand-in for com.google.android.gms.common.internal.ConnectionTelemetryConfiguration. */
public class SettingsBundle extends parcel.ParcelStandIn {
    public static final android.os.Parcelable.Creator<SettingsBundle> CREATOR = creator(26);

    public ServiceSettings settings;
    public boolean timingEnabled;
    public boolean invocationEnabled;
    public int[] includedKeys;
    public int maxCalls;
    public int[] excludedKeys;

    public SettingsBundle(ServiceSettings settings, boolean timingEnabled, boolean invocationEnabled, int[] includedKeys, int maxCalls, int[] excludedKeys) {
        this.settings = settings;
        this.timingEnabled = timingEnabled;
        this.invocationEnabled = invocationEnabled;
        this.includedKeys = includedKeys;
        this.maxCalls = maxCalls;
        this.excludedKeys = excludedKeys;
    }
}
