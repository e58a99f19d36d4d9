/*
 * Continuation for TaggedHolder.loadFiles. On resume it saves the value, sets bit 31 of
 * resultFlags and calls loadFiles again with itself as the only argument.
 */
package app.account;

import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadMapContinuation extends ContinuationImpl {
    public final TaggedHolder holder;

    public TaggedHolder savedHolder;
    public LinkedHashMap map;
    public int resultFlags;
    public Object result;

    public UploadMapContinuation(final TaggedHolder holder, final Continuation completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The low bits survive the OR: a resultFlags of 2 becomes -2147483646.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.holder.loadFiles(this);
    }
}
