/*
 * Carries the title returned after a category edit and passes it between Android components as a
 * Parcelable. The one final field is set once by the constructor after being given to g_2.e, and
 * equals, hashCode and the parcel round trip all rest on that title alone. There is no getter, so
 * code outside reads the title only through toString or by parceling.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import A0.b_2;

import android.os.Parcel;
import android.os.Parcelable;

import f8.g_2;

public final class EditCategoryResponseData implements Parcelable {

    public static final Parcelable.Creator<EditCategoryResponseData> CREATOR = new Creator();

    private final String title;

    public EditCategoryResponseData(String title) {
        g_2.e("title", title);
        this.title = title;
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
        if (!(obj instanceof EditCategoryResponseData)) {
            return false;
        }
        return g_2.a(this.title, ((EditCategoryResponseData) obj).title);
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditCategoryResponseData(title=");
        return b_2.q(sb, this.title, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        g_2.e("out", parcel);
        parcel.writeString(this.title);
    }

    public static final class Creator implements Parcelable.Creator<EditCategoryResponseData> {
        @Override
        public final EditCategoryResponseData createFromParcel(Parcel parcel) {
            g_2.e("parcel", parcel);
            // Uses one readString to match the single writeString in writeToParcel.
            return new EditCategoryResponseData(parcel.readString());
        }

        @Override
        public final EditCategoryResponseData[] newArray(int size) {
            return new EditCategoryResponseData[size];
        }
    }
}
