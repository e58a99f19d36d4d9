package io.realm.internal;

/** Stand-in for io.realm.internal.Util (Realm has no JVM build). a = getOriginalModelClass. */
public final class Util {
    private Util() {}

    /** The model class itself: the stand-in makes no proxy subclasses. */
    public static Class<?> a(Class<?> clazz) {
        return clazz;
    }
}
