/*
 * Continuation for BackupUploader.notifyCompleted. It keeps the resumed value, flags resultFlags
 * and re-enters notifyCompleted with itself as the only argument.
 */
package app.account;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileInfoContinuation extends ContinuationImpl {
    public final BackupUploader uploader;
    public Object result;
    public Mutex mutex;
    public int resultFlags;

    public FileInfoContinuation(final BackupUploader uploader, final Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // By this point bit 31 is set, so resultFlags is negative; for example, 1 became
        // -2147483647.
        return this.uploader.notifyCompleted(this);
    }
}
