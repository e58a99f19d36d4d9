/*
 * Continuation for BackupUploader.updateProgress. It records the resumed value in result and marks
 * resultFlags before calling back into updateProgress.
 */
package app.account;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public final BackupUploader uploader;
    public Object result;
    /**
     * A Mutex reference held with the continuation. This class neither locks nor unlocks it.
     */
    public Mutex mutex;
    public int resultFlags;

    public ResolveContinuation(final BackupUploader uploader, final Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // The sign bit is set before re-entering updateProgress with a null argument.
        return this.uploader.updateProgress(null, this);
    }
}
