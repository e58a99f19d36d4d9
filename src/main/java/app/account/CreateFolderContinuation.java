/*
 * Continuation for TaggedValue.findFileElement. On resume it keeps the incoming value, flags
 * itself and calls findFileElement again, passing only this object.
 */
package app.account;

import app.core.TaggedValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateFolderContinuation extends ContinuationImpl {
    public final TaggedValue taggedValue;

    public Object result;
    public int resultFlags;

    public CreateFolderContinuation(final TaggedValue taggedValue, final Continuation completion) {
        super(completion);
        this.taggedValue = taggedValue;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting bit 31 leaves the other bits unchanged: 0 becomes Integer.MIN_VALUE, and 5
        // becomes -2147483643.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.taggedValue.findFileElement(this);
    }
}
