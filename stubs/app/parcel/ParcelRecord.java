package app.parcel;

/** Stand-in for a library saved state read from a parcel (ParcelCreator type 2). */
public class ParcelRecord extends android.view.View.BaseSavedState {
    public ParcelRecord(android.os.Parcel source) {
        super(source);
    }
}
