/*
 * Continuation for TaggedValue.findFolderName. On resume it stores the value, flags resultFlags
 * and calls findFolderName again with null and itself.
 */
package app.account;

import app.core.TaggedValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserInfoContinuation extends ContinuationImpl {
    public final TaggedValue taggedValue;
    public Object result;
    public int resultFlags;

    public GetUserInfoContinuation(final TaggedValue taggedValue, final Continuation completion) {
        super(completion);
        this.taggedValue = taggedValue;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // resultFlags now has bit 31 set, so a previous 2 reads as -2147483646 while its low bits
        // stay intact.
        return this.taggedValue.findFolderName(null, this);
    }
}
