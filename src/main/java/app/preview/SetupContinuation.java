/*
 * Carries a paused ClassifiedFiles.prepare call, holding the owner and a SyncResult. r stores the
 * delivered value, sets label's sign bit and calls the static prepare with the owner, two nulls
 * and this object.
 */
package app.preview;

import app.synorio.SyncResult;

import Y7.c_2;

import W7.d_2;

// Suspend state of ClassifiedFiles.prepare.
public final class SetupContinuation extends c_2 {
    public ClassifiedFiles L$0;
    public SyncResult L$1;
    public int label;
    public Object result;
    public final ClassifiedFiles this$0;

    public SetupContinuation(ClassifiedFiles specialEffect, d_2 continuation) {
        super(continuation);
        this.this$0 = specialEffect;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ClassifiedFiles.prepare(this.this$0, null, null, this);
    }
}
