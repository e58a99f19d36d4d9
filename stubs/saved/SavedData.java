package saved;

/** Stand-in for a view's saved state read from a parcel. */
public class SavedData extends android.view.View.BaseSavedState {
    public SavedData(android.os.Parcel source) {
        super(source);
    }
}
