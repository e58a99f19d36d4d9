package app.account;

import app.media.local.FileEntry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * MoviePresenter.upload (MovieUploadKt) の suspend 関数が使う continuation.
 */
public final class SearchFolderContinuation extends ContinuationImpl {
    public final MoviePresenter client;
    public MoviePresenter folder;
    public FileEntry request;
    public Object result;
    public int resultFlags;

    public SearchFolderContinuation(final MoviePresenter client, final Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Stores the resumed value and sets the sign bit before re-entering upload. This
        // lets that call tell a resume apart from a fresh call.
        this.resultFlags |= Integer.MIN_VALUE;
        return MovieUploadKt.upload(this.client, null, null, this);
    }
}
