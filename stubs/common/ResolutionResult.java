// Stand-in for com.google.android.gms.common.ConnectionResult under the name the files use
// (common.ResolutionResult): version, status code, resolution intent, message.
package common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolutionResult implements Parcelable {
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String message;

    public ResolutionResult(int versionCode, int statusCode, PendingIntent pendingIntent, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the bare fields in order, while ConnectionResult writes them through
        // SafeParcelWriter with field-id headers, so the two layouts differ.
        dest.writeInt(versionCode);
        dest.writeInt(statusCode);
        dest.writeParcelable(pendingIntent, flags);
        dest.writeString(message);
    }

    public static final Parcelable.Creator<ResolutionResult> CREATOR = new Parcelable.Creator<ResolutionResult>() {
        @Override
        public ResolutionResult createFromParcel(Parcel in) {
            return new ResolutionResult(in.readInt(), in.readInt(),
                    in.readParcelable(PendingIntent.class.getClassLoader()), in.readString());
        }

        @Override
        public ResolutionResult[] newArray(int size) {
            return new ResolutionResult[size];
        }
    };
}
