/*
 * Carries one contacts backup across a Parcel. writeToParcel writes fileId, name, the date as
 * epoch millis and count, and CREATOR must read them back in that same order.
 */
package app.backup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/** One contacts backup on the cloud: its file id, label, backup time and number of contacts. */
public final class ContactFile implements Parcelable {
    public final String fileId;
    public final String name;
    public final Date date;
    public final int count;

    public ContactFile(String fileId, String name, Date date, int count) {
        this.fileId = fileId;
        this.name = name;
        this.date = date;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fileId);
        out.writeString(name);
        // Long.MIN_VALUE stands for a null date, which createFromParcel maps back to null.
        out.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
        out.writeInt(count);
    }

    public static final Creator<ContactFile> CREATOR = new Creator<ContactFile>() {
        @Override
        public ContactFile createFromParcel(Parcel in) {
            String fileId = in.readString();
            String name = in.readString();
            long time = in.readLong();
            // count is read inline as the last argument, which keeps it after the time, matching
            // the write order.
            return new ContactFile(fileId, name, time == Long.MIN_VALUE ? null : new Date(time), in.readInt());
        }

        @Override
        public ContactFile[] newArray(int size) {
            return new ContactFile[size];
        }
    };
}
