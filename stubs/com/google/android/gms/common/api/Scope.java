// Stand-in for com.google.android.gms.common.api.Scope (Google Play services): an OAuth scope.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scope implements Parcelable {
    private final String scopeUri;
    private final int versionCode;

    public Scope(String scopeUri, int versionCode) {
        this.scopeUri = scopeUri;
        this.versionCode = versionCode;
    }

    /**
     * Takes a null or empty URI without complaint, unlike Play services, which rejects it.
     */
    public Scope(String scopeUri) {
        this(scopeUri, 1);
    }

    public String getScopeUri() {
        return scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && scopeUri.equals(((Scope) o).scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scopeUri);
        dest.writeInt(versionCode);
    }

    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel in) {
            return new Scope(in.readString(), in.readInt());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };
}
