// Stand-in for com.google.android.gms.common.api.Status (Google Play services): the outcome of a
// Google API call (code, message, resolution, connection result).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import common.ResolutionResult;

public final class Status implements Parcelable {
    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent pendingIntent;
    private final ResolutionResult connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ResolutionResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null, null);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public PendingIntent getResolution() {
        return pendingIntent;
    }

    public ResolutionResult getConnectionResult() {
        return connectionResult;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        // Shows the numeric code and the message as separate entries; Play services shows the
        // message, or the code's name when there is none, under statusCode.
        return "Status{statusCode=" + statusCode + ", resolution=" + pendingIntent + ", message=" + statusMessage + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Plain field order, unlike Play services' SafeParcelable layout.
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
        dest.writeParcelable(pendingIntent, flags);
        dest.writeParcelable(connectionResult, flags);
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(),
                    in.readParcelable(PendingIntent.class.getClassLoader()),
                    in.readParcelable(ResolutionResult.class.getClassLoader()));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
