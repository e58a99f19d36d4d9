/*
 * Continuation for TaggedHolder.checkFileChanged. It saves the resumed value, sets the top bit of
 * resultFlags and calls checkFileChanged again with null and itself.
 */
package app.account;

import java.util.Date;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadTimeContinuation extends ContinuationImpl {
    public final TaggedHolder holder;
    public TaggedHolder savedHolder;
    public Object result;
    public int resultFlags;
    public String key;
    public Date uploadTime;

    public UploadTimeContinuation(final TaggedHolder holder, final Continuation completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // resultFlags is negative from here on; for example, 1 became -2147483647. The key and
        // uploadTime slots are left as they were.
        return this.holder.checkFileChanged(null, this);
    }
}
