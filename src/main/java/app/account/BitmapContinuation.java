/*
 * Continuation for BackupUploader.sendThumbnail. When resumed, it saves the incoming value in
 * result, marks resultFlags and calls sendThumbnail again with itself as the continuation.
 */
package app.account;

import android.graphics.Bitmap;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapContinuation extends ContinuationImpl {
    public final BackupUploader uploader;
    public Object result;
    public Mutex mutex;
    public int resultFlags;
    public Bitmap bitmap;

    public BitmapContinuation(final BackupUploader uploader, final Continuation completion) {
        super(completion);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only bit 31 is set and lower bits keep their value: a resultFlags of 1 becomes 1 |
        // 0x80000000 = -2147483647.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.uploader.sendThumbnail(null, this);
    }
}
