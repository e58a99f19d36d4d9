package state;

/** Stand-in for a saved state of an index and a stored value. */
public class ValueState extends parcel.ParcelStandIn {
    public int index;
    public stored.StoredValue value;
}
