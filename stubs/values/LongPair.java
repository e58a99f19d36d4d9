package values;

/** Stand-in for a parcelable pair of longs (read as two longs). */
public class LongPair extends parcel.ParcelStandIn {
    public long first;
    public long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(first);
        dest.writeLong(second);
    }
}
