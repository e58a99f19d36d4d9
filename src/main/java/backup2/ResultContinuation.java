/*
 * Records the value r receives, sets the sign bit of stateFlags, and calls
 * DownloadPresenter.runDownload with itself, returning that call's result. Its many state fields
 * are neither read nor set here.
 */
package backup2;

import android.content.Context;

public final class ResultContinuation extends Y7.c_2 {
    public final DownloadPresenter owner;
    public DownloadPresenter stateOwner;
    public Context stateA;
    public Object stateZ;
    public long stateLong;
    public Object stateB;
    public Object stateY;
    public Object stateObject;
    public int stateFlags;
    public Object result;

    public ResultContinuation(DownloadPresenter downloadPresenter, W7.d_2 continuation) {
        super(continuation);
        this.owner = downloadPresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resuming
        this.stateFlags |= Integer.MIN_VALUE;
        // All five leading arguments are null on this call, so runDownload receives no other
        // inputs from this path.
        return this.owner.runDownload(null, null, null, null, null, this);
    }
}
