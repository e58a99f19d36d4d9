package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the stand-ins for the library parcelables that app.parcel.ParcelCreator reads (Play
 * services safe-parcelables, RecyclerView and view saved states): their CREATOR is that merged
 * creator (looked up by name, as it is an app class), and writing is left to the subclasses that
 * the app writes.
 */
public abstract class ParcelStandIn implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /** The merged creator app.parcel.ParcelCreator for [type]. */
    @SuppressWarnings("unchecked")
    public static <T> Parcelable.Creator<T> creator(int type) {
        return new Parcelable.Creator<T>() {
            private Parcelable.Creator<?> delegate;

            private synchronized Parcelable.Creator<?> delegate() {
                if (delegate == null) {
                    try {
                        delegate = (Parcelable.Creator<?>) Class.forName("app.parcel.ParcelCreator")
                                .getConstructor(int.class).newInstance(type);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return delegate;
            }

            @Override
            public T createFromParcel(Parcel source) {
                return (T) delegate().createFromParcel(source);
            }

            @Override
            public T[] newArray(int size) {
                return (T[]) delegate().newArray(size);
            }
        };
    }
}
