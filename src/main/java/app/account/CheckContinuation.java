/*
 * Continuation for BackupUploader.startBackup. It records the resumed value, marks resultFlags and
 * re-enters startBackup with null and itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {
    public final BackupUploader uploader;
    public Object result;
    public int resultFlags;

    public CheckContinuation(final BackupUploader uploader, final Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the top bit, so a resultFlags of 3 becomes -2147483645 and the low bits
        // survive.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.uploader.startBackup(null, this);
    }

}
