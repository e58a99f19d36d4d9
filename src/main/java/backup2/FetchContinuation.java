/*
 * Records the value r receives, sets the sign bit of stateFlags, and calls
 * DownloadPresenter.loadFileIds with itself, returning that call's result. stateOwner, stateString
 * and stateRequest are neither read nor set here.
 */
package backup2;

import app.auth.ApiStatus;

public final class FetchContinuation extends Y7.c_2 {
    public final DownloadPresenter owner;
    public DownloadPresenter stateOwner;
    public String stateString;
    public Object result;
    public int stateFlags;
    public ApiStatus stateRequest;

    public FetchContinuation(DownloadPresenter downloadPresenter, W7.d_2 continuation) {
        super(continuation);
        this.owner = downloadPresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resuming
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.loadFileIds(this);
    }
}
