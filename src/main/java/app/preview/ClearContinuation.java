/*
 * Carries a paused ClassifiedFiles.clearState call. r stores the delivered value, sets label's
 * sign bit and calls clearState again with the owner, null and this object.
 */
package app.preview;

import Y7.c_2;

import W7.d_2;

// Suspend state of ClassifiedFiles.clearState.
public final class ClearContinuation extends c_2 {
    public ClassifiedFiles L$0;
    public int label;
    public Object result;
    public final ClassifiedFiles this$0;

    public ClearContinuation(ClassifiedFiles specialEffect, d_2 continuation) {
        super(continuation);
        this.this$0 = specialEffect;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ClassifiedFiles.clearState(this.this$0, null, this);
    }
}
