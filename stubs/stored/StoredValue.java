package stored;

/** Stand-in for a parcelable value kept in a saved state. */
public class StoredValue extends parcel.ParcelStandIn {
}
