package contactsync;

/**
 * Merged statics under another name: throwIfError = kotlin.ResultKt.throwOnFailure,
 * handleUncaughtError = io.reactivex.plugins.RxJavaPlugins.onError, callScheduler = RxJavaPlugins'
 * callRequireNonNull (private in the real class) for the app's Scheduler copy; the write* members are
 * Play services' SafeParcelWriter (writeHeader = beginObjectHeader, writeHeaderInt = the field header
 * of a fixed size, completeHeader = finishObjectHeader), the format io.realm.f_2 reads.
 */
public final class ContactSyncHelper {
    private ContactSyncHelper() {
    }

    public static void throwIfError(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void handleUncaughtError(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }

    public static app.reactive.Scheduler callScheduler(java.util.concurrent.Callable<?> callable) {
        try {
            return (app.reactive.Scheduler) io.reactivex.internal.functions.ObjectHelper.requireNonNull(
                    callable.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static int writeHeader(android.os.Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeHeaderInt(android.os.Parcel parcel, int id, int size) {
        // This stub always writes the one-int header. SafeParcelWriter switches to a 0xFFFF marker
        // followed by a separate size int once size reaches 0xFFFF.
        parcel.writeInt((size << 16) | id);
    }

    public static void completeHeader(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private interface Body {
        void write();
    }

    private static void writeVariable(android.os.Parcel parcel, int id, Object value, Body body) {
        if (value == null) return;
        int start = writeHeader(parcel, id);
        body.write();
        completeHeader(parcel, start);
    }

    public static void writeString(android.os.Parcel parcel, int id, String value) {
        writeVariable(parcel, id, value, () -> parcel.writeString(value));
    }

    public static void writeBinder(android.os.Parcel parcel, int id, android.os.IBinder value) {
        writeVariable(parcel, id, value, () -> parcel.writeStrongBinder(value));
    }

    public static void writeBundle(android.os.Parcel parcel, int id, android.os.Bundle value) {
        writeVariable(parcel, id, value, () -> parcel.writeBundle(value));
    }

    public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags) {
        writeVariable(parcel, id, value, () -> value.writeToParcel(parcel, flags));
    }

    public static <T extends android.os.Parcelable> void writeParcelableArray(android.os.Parcel parcel, int id, T[] value, int flags) {
        // Parcel.writeTypedArray marks each element with 1 or 0. SafeParcelWriter's
        // writeTypedArray puts each element's byte size in that slot instead, so the two outputs
        // differ.
        writeVariable(parcel, id, value, () -> parcel.writeTypedArray(value, flags));
    }
}
