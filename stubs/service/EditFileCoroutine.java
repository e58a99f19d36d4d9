/*
 * Unlike Play services' ConnectionInfo, declares no CREATOR.
 */
package service;

/** Stand-in for com.google.android.gms.common.internal.ConnectionInfo. */
public class EditFileCoroutine extends parcel.ParcelStandIn {
    public android.os.Bundle extras;
    public common.NamedVersion[] versions;
    public int code;
    public SettingsBundle settings;
}
