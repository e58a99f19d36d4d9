/*
 * Resumption object for synorio.SynoRioCache.retryLoop: r saves the resumed value in input, sets
 * the sign bit of label and calls retryLoop again with itself.
 */
package app.synorio;

import synorio.SynoRioCache;

public final class UploadStateContinuation extends Y7.c_2 {
    public Object input;
    public x8.a request;
    public SynoRioCache owner2;
    public int label;
    public final SynoRioCache cache;

    public UploadStateContinuation(SynoRioCache cache, W7.d_2 continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object r(Object obj) {
        input = obj;
        // A label of 1 becomes Integer.MIN_VALUE | 1, which keeps the step in the low bits while
        // making the value negative.
        label |= Integer.MIN_VALUE;
        // retryLoop's return value reports either suspension or the completed result.
        return cache.retryLoop(this);
    }
}
