/*
 * Holds the reply to creating a category (a tag id, a title and an issued value) as three strings,
 * and lets it travel between Android components as a Parcelable. The constructor passes each
 * argument to g_2.e before storing it, and the fields are final, so an instance does not change
 * after it is built. Parceling writes tagId, title, issued, and the Creator reads them back in
 * that order into the constructor's positional parameters. Getters exist for tagId and title only;
 * issued is reached only through equals, hashCode, toString and the parcel.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import A0.b_2;

import android.os.Parcel;
import android.os.Parcelable;

import f8.g_2;

import p0.f0_2;

public final class CreateCategoryResponseData implements Parcelable {

    public static final Parcelable.Creator<CreateCategoryResponseData> CREATOR = new Creator();

    private final String tagId;

    private final String title;

    private final String issued;

    public CreateCategoryResponseData(String tagId, String title, String issued) {
        g_2.e("tagId", tagId);
        g_2.e("title", title);
        g_2.e("issued", issued);
        this.tagId = tagId;
        this.title = title;
        this.issued = issued;
    }

    public final String getTagId() {
        return this.tagId;
    }

    public final String getTitle() {
        return this.title;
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
        if (!(obj instanceof CreateCategoryResponseData)) {
            return false;
        }
        CreateCategoryResponseData createCategoryResponseData = (CreateCategoryResponseData) obj;
        return g_2.a(this.tagId, createCategoryResponseData.tagId) && g_2.a(this.title, createCategoryResponseData.title) && g_2.a(this.issued, createCategoryResponseData.issued);
    }

    @Override
    public final int hashCode() {
        // tagId's hash times 31 feeds the title step, and issued's hash is added last, following
        // the field order used in equals.
        return this.issued.hashCode() + f0_2.c(this.title, this.tagId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateCategoryResponseData(tagId=");
        sb.append(this.tagId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", issued=");
        return b_2.q(sb, this.issued, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        g_2.e("out", parcel);
        parcel.writeString(this.tagId);
        parcel.writeString(this.title);
        parcel.writeString(this.issued);
    }

    public static final class Creator implements Parcelable.Creator<CreateCategoryResponseData> {
        @Override
        public final CreateCategoryResponseData createFromParcel(Parcel parcel) {
            g_2.e("parcel", parcel);
            // The read order tagId, title, issued must match writeToParcel; a mismatch would swap
            // values without any error.
            return new CreateCategoryResponseData(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final CreateCategoryResponseData[] newArray(int size) {
            return new CreateCategoryResponseData[size];
        }
    }
}
