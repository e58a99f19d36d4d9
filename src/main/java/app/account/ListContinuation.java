/*
 * Continuation for BackupUploader.uploadFileList. When resumed, it saves the value, sets bit 31 of
 * resultFlags and re-enters uploadFileList with null and itself.
 */
package app.account;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public final BackupUploader uploader;
    public BackupUploader savedUploader;
    /**
     * A List slot kept on the continuation. This class only declares it and never assigns it.
     */
    public List files;
    public Object result;
    public int resultFlags;

    public ListContinuation(final BackupUploader uploader, final Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.uploader.uploadFileList(null, this);
    }
}
