/*
 * Continuation for BackupUploader.refreshBackupId. It saves the resumed value, sets the top bit of
 * resultFlags and calls refreshBackupId again with itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileLoadContinuation extends ContinuationImpl {
    public final BackupUploader uploader;
    /**
     * A second BackupUploader slot, separate from the final uploader that is fixed at
     * construction. This class never assigns it.
     */
    public BackupUploader savedUploader;
    public Object result;
    public int resultFlags;

    public FileLoadContinuation(final BackupUploader uploader, final Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.uploader.refreshBackupId(this);
    }

}
