package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.local.DisplayedLabel;
import app.media.local.FileDetail;
import app.media.local.LabelIconType;

/**
 * The app's Parcelable creators, merged by R8 into one class picked by kind; each reads the
 * fields in the order the class's writeToParcel writes them. 14 = DisplayedLabel, 15 = FileDetail.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a implements Parcelable.Creator {
    private final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 14:
                return new DisplayedLabel(in.readString(), in.readString(), in.readString(), LabelIconType.valueOf(in.readString()));
            case 15:
                FileDetail detail = new FileDetail(in.readString(), in.readString(), in.readString(), in.createStringArrayList(), in.readString(), in.readString());
                in.readInt();
                return detail;
            default:
                throw new IllegalStateException("unknown creator kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 14 ? new DisplayedLabel[size] : new FileDetail[size];
    }
}
