/*
 * Holds one label entry as a Parcelable value of name, id, count text and icon type; equals and
 * hashCode cover all four fields, so two labels match only when every field matches.
 */
package app.media.local;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCodes;

public final class DisplayedLabel implements Parcelable {
    public static final Parcelable.Creator<DisplayedLabel> CREATOR = new android.support.v4.media.a(14);
    public final String name;
    public final String id;
    /**
     * Unlike the other fields, count is not final, and equals and hashCode both read it, so
     * changing it on a label held in a hash-based collection changes that label's hash.
     */
    public String count;
    public final LabelIconType iconType;

    public DisplayedLabel(String name, String id, String count, LabelIconType iconType) {
        f8.g_2.e("name", name);
        f8.g_2.e("id", id);
        f8.g_2.e("count", count);
        f8.g_2.e("iconType", iconType);
        this.name = name;
        this.id = id;
        this.count = count;
        this.iconType = iconType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayedLabel)) {
            return false;
        }
        DisplayedLabel displayedLabel = (DisplayedLabel) other;
        if (!f8.g_2.a(this.name, displayedLabel.name) || !f8.g_2.a(this.id, displayedLabel.id) || !f8.g_2.a(this.count, displayedLabel.count) || this.iconType != displayedLabel.iconType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in name, then id, then count, each step with multiplier 31, and adds the icon
        // type's hash last.
        return this.iconType.hashCode() + HashCodes.combine(this.count, HashCodes.combine(this.id, this.name.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "DisplayedLabel(name=" + this.name + ", id=" + this.id + ", count=" + this.count + ", iconType=" + this.iconType + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        f8.g_2.e("out", out);
        out.writeString(this.name);
        out.writeString(this.id);
        out.writeString(this.count);
        // The enum is written by its constant name, so LabelIconType.valueOf can restore it. The
        // four writes go in the order name, id, count, icon, and a reader must take them in that
        // same order.
        out.writeString(this.iconType.name());
    }
}
