/*
 * Records the value r receives, sets the sign bit of stateFlags, and calls
 * DownloadPresenter.handleResult with itself, returning that call's result. handleResult gets null
 * as its first argument on this path.
 */
package backup2;

import app.synorio.SyncResult;

public final class SaveContinuation extends Y7.c_2 {
    public final DownloadPresenter owner;
    public DownloadPresenter stateOwner;
    public SyncResult stateRequest;
    public Object result;
    public int stateFlags;

    public SaveContinuation(DownloadPresenter downloadPresenter, W7.d_2 continuation) {
        super(continuation);
        this.owner = downloadPresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resuming
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.handleResult(null, this);
    }
}
