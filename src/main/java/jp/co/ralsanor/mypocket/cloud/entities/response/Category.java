/*
 * Holds one category record of three strings (file count, tag id and tag name) and moves it
 * between Android components as a Parcelable. writeToParcel writes the fields in the order
 * fileCount, tagId, tagName, and Creator.createFromParcel reads them back in that same order into
 * the constructor, so the two must change together. equals and hashCode both cover all three
 * fields, while the two helper predicates look only at tagId and tagName.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import A0.b_2;

import android.os.Parcel;
import android.os.Parcelable;

import f8.g_2;

import p0.f0_2;

public final class Category implements Parcelable {

    /**
     * Parcelable requires this public static CREATOR field, and Android looks it up by that name
     * to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Creator();

    private final String fileCount;

    private final String tagId;

    private final String tagName;

    public Category(String fileCount, String tagId, String tagName) {
        g_2.e("fileCount", fileCount);
        g_2.e("tagId", tagId);
        g_2.e("tagName", tagName);
        this.fileCount = fileCount;
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public final String getFileCount() {
        return this.fileCount;
    }

    public final String getTagId() {
        return this.tagId;
    }

    public final String getTagName() {
        return this.tagName;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        return g_2.a(this.fileCount, category.fileCount) && g_2.a(this.tagId, category.tagId) && g_2.a(this.tagName, category.tagName);
    }

    @Override
    public final int hashCode() {
        // Starts from fileCount's hash times 31, folds in tagId, then adds tagName's hash, using
        // the same three fields that equals compares.
        return this.tagName.hashCode() + f0_2.c(this.tagId, this.fileCount.hashCode() * 31, 31);
    }

    // Tag id "0" marks the default category.
    public final boolean isDefaultTag() {
        return g_2.a(this.tagId, "0");
    }

    public final boolean isFavorite() {
        // Checks the name against the fixed favorite label with g_2.a and also requires a
        // non-empty tagId, so a category with that name but tagId "" is not a favorite.
        return g_2.a(this.tagName, "お気に入り") && this.tagId.length() > 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Category(fileCount=");
        sb.append(this.fileCount);
        sb.append(", tagId=");
        sb.append(this.tagId);
        sb.append(", tagName=");
        return b_2.q(sb, this.tagName, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        g_2.e("out", parcel);
        parcel.writeString(this.fileCount);
        parcel.writeString(this.tagId);
        parcel.writeString(this.tagName);
    }

    public static final class Creator implements Parcelable.Creator<Category> {
        @Override
        public final Category createFromParcel(Parcel parcel) {
            g_2.e("parcel", parcel);
            // The three readString calls must follow the write order fileCount, tagId, tagName;
            // swapping them would silently mix the fields up.
            return new Category(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Category[] newArray(int size) {
            return new Category[size];
        }
    }
}
