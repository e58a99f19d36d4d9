package G6;

import com.google.common.base.MoreObjects;

/**
 * Shim: a class R8 merged from three library classes.
 * - Guava MoreObjects.ToStringHelper (final), delegating: g = add(name, value), f = add(name, long value) with
 *   the value first, toString.
 * - media3 DefaultTrackSelector.SpatializerWrapperV32 (private in media3): w = the platform Spatializer,
 *   x = its handler, y = its state listener (O0.k_2).
 * - the app's disk cache editor (com.bumptech.glide.disklrucache.DiskLruCache.Editor), used as a type only.
 */
public final class k_2 {
    public final MoreObjects.ToStringHelper helper;
    public Object w;
    public Object x;
    public Object y;

    public k_2(String className) {
        this.helper = MoreObjects.toStringHelper(className);
    }

    public k_2 g(String name, Object value) {
        helper.add(name, value);
        return this;
    }

    public k_2 f(long value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
