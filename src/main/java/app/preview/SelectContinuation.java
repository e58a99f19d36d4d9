/*
 * Carries a paused ClassifiedFiles.select call with the owner and a String. r stores the delivered
 * value, sets label's sign bit and re-enters select with null and this object.
 */
package app.preview;

import Y7.c_2;

import W7.d_2;

// Suspend state of ClassifiedFiles.select.
public final class SelectContinuation extends c_2 {
    public ClassifiedFiles L$0;
    public String L$1;
    public int label;
    public Object result;
    public final ClassifiedFiles this$0;

    public SelectContinuation(ClassifiedFiles specialEffect, d_2 continuation) {
        super(continuation);
        this.this$0 = specialEffect;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.select(null, this);
    }
}
