package widget;

/** Stand-in for a widget's saved state holding an int. */
public class WidgetState extends android.view.View.BaseSavedState {
    public int value;

    public WidgetState(android.os.Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(value);
    }
}
