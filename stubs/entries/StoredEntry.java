package entries;

/** Stand-in for a view's saved state read from a parcel. */
public class StoredEntry extends android.view.View.BaseSavedState {
    public StoredEntry(android.os.Parcel source) {
        super(source);
    }
}
