package service;

/** Stand-in for com.google.android.gms.common.internal.MethodInvocation. */
public class CallRecord extends parcel.ParcelStandIn {
    public static final android.os.Parcelable.Creator<CallRecord> CREATOR = creator(21);

    public int callKey;
    public int statusCode;
    public int resultCode;
    public long startMillis;
    public long endMillis;
    public String callName;
    public String callerPackage;
    public int serviceId;
    public int latency;

    public CallRecord(int callKey, int statusCode, int resultCode, long startMillis, long endMillis, String callName, String callerPackage, int serviceId, int latency) {
        this.callKey = callKey;
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.callName = callName;
        this.callerPackage = callerPackage;
        this.serviceId = serviceId;
        this.latency = latency;
    }
}
