/*
 * Continuation for BackupUploader.performBackup. When resumed, it keeps the value, flags
 * resultFlags and re-enters performBackup with null and itself.
 */
package app.account;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncFilesContinuation extends ContinuationImpl {
    public final BackupUploader uploader;
    public Object state;
    public Object entry;
    public long timestamp;
    public List pending;
    public Object item;
    public Object result;
    public int resultFlags;

    public SyncFilesContinuation(final BackupUploader uploader, final Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only bit 31 changes, so a resultFlags of 6 becomes -2147483642. The state, entry,
        // timestamp, pending and item slots are left untouched here.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.uploader.performBackup(null, this);
    }
}
