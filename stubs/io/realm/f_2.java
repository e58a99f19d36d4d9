package io.realm;

import android.app.Activity;
import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A class that R8 merged into the io.realm package from unrelated code; each member keeps its
 * own role:
 * - A, u, h, g, v, w, i, k, s, t, y, f: com.google.android.gms.common.internal.safeparcel.SafeParcelReader
 *   (validateObjectHeader, readInt, createString, createParcelable, readLong, readSize,
 *   createTypedArray, ensureAtEnd, readBoolean, readIBinder, skipUnknownField, createBundle). Play
 *   services is not on the class path, so they are written here after its parcel format: each
 *   field starts with an int header, field id in the low 16 bits, size in the high 16 bits or,
 *   when those are 0xFFFF, in the next int.
 * - l: FirebaseRemoteConfig.getValue(key).
 * - n and x: the app's own helpers (app logic, written from their callers): n hides the soft
 *   keyboard of an activity, x shows a view (VISIBLE) or hides it (GONE).
 */
public final class f_2 {
    private f_2() {}

    public static com.google.firebase.remoteconfig.FirebaseRemoteConfigValue l(
            com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, String key) {
        return remoteConfig.getValue(key);
    }

    // ---- SafeParcelReader ----

    public static int w(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    public static void y(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + w(parcel, header));
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = w(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int A(Parcel parcel) {
        int header = parcel.readInt();
        int size = w(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 0x4F45) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void k(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static int u(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long v(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean s(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static String h(Parcel parcel, int header) {
        int size = w(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static IBinder t(Parcel parcel, int header) {
        int size = w(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static Bundle f(Parcel parcel, int header) {
        int size = w(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static <T extends Parcelable> T g(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = w(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    public static <T> T[] i(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = w(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(position + size);
        return value;
    }

    // ---- the app's own helpers ----

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void n(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows the view when visible, else removes it from the layout (GONE). */
    public static void x(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
