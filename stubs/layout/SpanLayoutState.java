package layout;

/** Stand-in for StaggeredGridLayoutManager.SavedState. */
public class SpanLayoutState extends parcel.ParcelStandIn {
    public int anchorPosition;
    public int visibleAnchorPosition;
    public int spanOffsetsSize;
    public int[] spanOffsets;
    public int spanLookupSize;
    public int[] spanLookup;
    public boolean reverseLayout;
    public boolean anchorLayoutFromEnd;
    public boolean lastLayoutRtl;
    public java.util.List fullSpanItems;
}
