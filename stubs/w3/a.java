package w3;

/** Shim: Material's styleable arrays under their obfuscated holder (s = MaterialCalendarItem). */
public final class a {
    private a() {
    }

    public static final int[] s = com.google.android.material.R.styleable.MaterialCalendarItem;
}
