package layout;

/** Stand-in for LinearLayoutManager.SavedState (package-private fields in the served library). */
public class AnchorState extends parcel.ParcelStandIn {
    public int anchorPosition;
    public int anchorOffset;
    public boolean anchorLayoutFromEnd;

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(anchorPosition);
        dest.writeInt(anchorOffset);
        dest.writeInt(anchorLayoutFromEnd ? 1 : 0);
    }
}
