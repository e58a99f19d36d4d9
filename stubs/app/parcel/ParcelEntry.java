package app.parcel;

/** Stand-in for a library saved state read from a parcel (ParcelCreator type 1). */
public class ParcelEntry extends android.view.View.BaseSavedState {
    public ParcelEntry(android.os.Parcel source) {
        super(source);
    }
}
