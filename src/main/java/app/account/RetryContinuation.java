/*
 * Continuation for BackupUploader.notifyStatus. On resume it stores the value, flags resultFlags
 * and re-enters notifyStatus with 0, false and itself.
 */
package app.account;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final BackupUploader uploader;
    public Object result;
    public boolean force;
    public int resultFlags;
    public Mutex mutex;
    public int retryCount;

    public RetryContinuation(final BackupUploader uploader, final Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // The first two arguments are always the literals 0 and false here, whatever the force and
        // retryCount fields hold.
        return this.uploader.notifyStatus(0, false, this);
    }
}
