/*
 * Rebuilds DisplayedLabel or FileDetail objects from a parcel, choosing the type by the kind given
 * at construction.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.media.local.DisplayedLabel;
import app.media.local.FileDetail;
import app.media.local.LabelIconType;

/**
 * The app's Parcelable.Creator by kind, as the parcelable classes build it: 14 = DisplayedLabel,
 * 15 = FileDetail. Each reads back what the class's writeToParcel writes.
 */
@SuppressWarnings("rawtypes")
public final class a implements Parcelable.Creator {
    private final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Kind 14 reads three strings, then an icon enum name that valueOf rejects by throwing if
        // unknown.
        if (kind == 14) {
            return new DisplayedLabel(in.readString(), in.readString(), in.readString(), LabelIconType.valueOf(in.readString()));
        }
        // Any other kind builds a FileDetail; fields are read in strict order: three strings, a
        // string list, two more strings.
        String fileId = in.readString();
        String title = in.readString();
        String shotDate = in.readString();
        ArrayList<String> tagIds = in.createStringArrayList();
        FileDetail detail = new FileDetail(fileId, title, shotDate, tagIds, in.readString(), in.readString());
        // A trailing int is consumed and dropped so the parcel is left past this object.
        in.readInt();
        return detail;
    }

    @Override
    public Object[] newArray(int size) {
        // Uses the same kind test, so the array type matches what createFromParcel returns.
        return kind == 14 ? new DisplayedLabel[size] : new FileDetail[size];
    }
}
