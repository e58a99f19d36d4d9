package holders;

/** Stand-in for a view's saved state holding an Integer. */
public class IntegerState extends android.view.View.BaseSavedState {
    public Integer value;

    public IntegerState(android.os.Parcel source) {
        super(source);
    }
}
