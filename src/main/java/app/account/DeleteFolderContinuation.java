/*
 * On resume it stores the value and flags resultFlags before calling back in. The count, index,
 * folderId and tagged fields are public slots; this class never writes them.
 */
package app.account;

import app.core.TaggedValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * TaggedValue.searchFilesWithRetry の suspend 関数が使う continuation.
 */
public final class DeleteFolderContinuation extends ContinuationImpl {
    public final TaggedValue taggedValue;
    public Object result;
    public int count;
    public int resultFlags;
    public int index;
    public String folderId;
    public TaggedValue tagged;

    public DeleteFolderContinuation(final TaggedValue taggedValue, final Continuation completion) {
        super(completion);
        this.taggedValue = taggedValue;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Bit 31 is ORed in, so a resultFlags of 2 reads -2147483646 afterwards while its low bits
        // stay 2.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.taggedValue.searchFilesWithRetry(null, this);
    }
}
