package common;

/** Stand-in for com.google.android.gms.common.Feature (name, legacy version, version). */
public class NamedVersion extends parcel.ParcelStandIn {
    public static final android.os.Parcelable.Creator<NamedVersion> CREATOR = creator(16);

    public int legacyVersion;
    public long version;
    public String name;

    public NamedVersion(int legacyVersion, long version, String name) {
        this.legacyVersion = legacyVersion;
        this.version = version;
        this.name = name;
    }
}
