/*
 * Carries a file id and the list of tag ids attached to it after a file edit, and moves them
 * between Android components as a Parcelable. Only fileId goes through g_2.e in the constructor;
 * the tag list may be null, which hashCode handles by adding 0. writeToParcel writes the id and
 * then the list with writeStringList, and Creator reads them back in that order, rebuilding the
 * list with createStringArrayList.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import android.os.Parcel;
import android.os.Parcelable;

import f8.g_2;

import java.util.List;

public final class EditFileResponseData implements Parcelable {

    public static final Parcelable.Creator<EditFileResponseData> CREATOR = new Creator();

    private final String fileId;

    private final List<String> tagId;

    public EditFileResponseData(String fileId, List tagId) {
        g_2.e("fileId", fileId);
        this.fileId = fileId;
        this.tagId = tagId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditFileResponseData)) {
            return false;
        }
        EditFileResponseData editFileResponseData = (EditFileResponseData) obj;
        return g_2.a(this.fileId, editFileResponseData.fileId) && g_2.a(this.tagId, editFileResponseData.tagId);
    }

    public final List getTagId() {
        return this.tagId;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.fileId.hashCode() * 31;
        List<String> tagId = this.tagId;
        // Adds the list hash to fileId's hash times 31; for an id whose hash is h and a null list,
        // the result is 31h.
        return hashCode + (tagId == null ? 0 : tagId.hashCode());
    }

    @Override
    public final String toString() {
        return "EditFileResponseData(fileId=" + this.fileId + ", tagId=" + this.tagId + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        g_2.e("out", parcel);
        parcel.writeString(this.fileId);
        parcel.writeStringList(this.tagId);
    }

    public static final class Creator implements Parcelable.Creator<EditFileResponseData> {
        @Override
        public final EditFileResponseData createFromParcel(Parcel parcel) {
            g_2.e("parcel", parcel);
            // createStringArrayList pairs with writeStringList, so a null list written out comes
            // back as null, and otherwise a new ArrayList of the strings is returned.
            return new EditFileResponseData(parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public final EditFileResponseData[] newArray(int size) {
            return new EditFileResponseData[size];
        }
    }
}
