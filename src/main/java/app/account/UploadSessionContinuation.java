/*
 * Continuation for BackupUploader.uploadOneFile. When resumed, it stores the value, flags
 * resultFlags and re-enters uploadOneFile with null, 0, null and itself.
 */
package app.account;

import app.media.local.FileEntry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadSessionContinuation extends ContinuationImpl {
    public final BackupUploader uploader;
    public Object result;
    public BackupUploader savedUploader;
    public FileEntry entry;
    public int resultFlags;
    public int index;

    public UploadSessionContinuation(final BackupUploader uploader, final Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // The middle arguments are fixed at null, 0 and null on every resume, independent of the
        // entry and index fields.
        return this.uploader.uploadOneFile(null, 0, null, this);
    }
}
