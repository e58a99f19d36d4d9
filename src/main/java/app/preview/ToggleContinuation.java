/*
 * Carries a paused ClassifiedFiles.toggle call, holding the owner, a boolean and an ApiStatus. r
 * stores the delivered value, sets label's sign bit and calls the static toggle with the owner,
 * null and this object.
 */
package app.preview;

import app.auth.ApiStatus;

import Y7.c_2;

import W7.d_2;

// Suspend state of ClassifiedFiles.toggle.
public final class ToggleContinuation extends c_2 {
    public ClassifiedFiles L$0;
    public Object result;
    public boolean Z$0;
    public ApiStatus L$1;
    public int label;
    public final ClassifiedFiles this$0;

    public ToggleContinuation(ClassifiedFiles specialEffect, d_2 continuation) {
        super(continuation);
        this.this$0 = specialEffect;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ClassifiedFiles.toggle(this.this$0, null, this);
    }
}
