package items;

/** Stand-in for a view's saved state read from a parcel. */
public class StoredItem extends android.view.View.BaseSavedState {
    public StoredItem(android.os.Parcel source) {
        super(source);
    }
}
