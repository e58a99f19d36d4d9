/*
 * Resumption object for SynoRioCache.runOwnerPhase: r stores the resumed value, sets the sign bit
 * of label and calls runOwnerPhase again with the cache, null, false and itself.
 */
package app.synorio;

public final class OwnerPhaseContinuation extends Y7.c_2 {
    public Object input;
    public int label;
    public final SynoRioCache cache;

    public OwnerPhaseContinuation(SynoRioCache cache, W7.d_2 continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object r(Object obj) {
        input = obj;
        label |= Integer.MIN_VALUE;
        return SynoRioCache.runOwnerPhase(cache, null, false, this);
    }
}
