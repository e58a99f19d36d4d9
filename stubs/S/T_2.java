package S;

import java.util.WeakHashMap;

/** Shim: androidx.core.view.ViewCompat under its obfuscated name; a = its static view map the files touch. */
public final class T_2 {
    public static WeakHashMap a = new WeakHashMap();

    private T_2() {}
}
