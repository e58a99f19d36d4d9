/*
 * No CREATOR here, unlike Play services' TelemetryData.
 */
package service;

/** Stand-in for com.google.android.gms.common.internal.TelemetryData (version, method invocations). */
public class ErrorTypeDeserializer extends parcel.ParcelStandIn {
    public int versionCode;
    public java.util.List records;

    public ErrorTypeDeserializer(int versionCode, java.util.List records) {
        this.versionCode = versionCode;
        this.records = records;
    }
}
