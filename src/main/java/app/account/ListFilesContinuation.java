/*
 * Continuation for TaggedValue.resolveFolderId. It keeps the resumed value, flags resultFlags and
 * calls resolveFolderId again with itself as its only argument.
 */
package app.account;

import app.core.TaggedValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListFilesContinuation extends ContinuationImpl {
    public final TaggedValue taggedValue;
    public String folderId;
    public int resultFlags;
    public Object result;
    public TaggedValue tagged;

    public ListFilesContinuation(final TaggedValue taggedValue, final Continuation completion) {
        super(completion);
        this.taggedValue = taggedValue;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // The OR with Integer.MIN_VALUE leaves the low bits alone: a resultFlags of 4 becomes
        // -2147483644.
        return this.taggedValue.resolveFolderId(this);
    }
}
