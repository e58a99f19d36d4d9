package common;

/** Stand-in for a Play services status parcelable (code, sub-code, message, flag). */
public class ServiceFlags extends parcel.ParcelStandIn {
    public int code;
    public int subCode;
    public String message;
    public boolean flag;

    public ServiceFlags(int code, int subCode, String message, boolean flag) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
        this.flag = flag;
    }
}
