/*
 * Continuation for TaggedValue.searchFolderPage. It records the resumed value, flags resultFlags
 * and calls searchFolderPage again with null, 0 and itself.
 */
package app.account;

import app.core.TaggedValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateFolderContinuation extends ContinuationImpl {
    public final TaggedValue taggedValue;
    public int resultFlags;
    public Object result;
    public UpdateFolderContinuation(final TaggedValue taggedValue, final Continuation completion) {
        super(completion);
        this.taggedValue = taggedValue;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // The page argument is the literal 0 on every resume.
        return this.taggedValue.searchFolderPage(null, 0, this);
    }
}
