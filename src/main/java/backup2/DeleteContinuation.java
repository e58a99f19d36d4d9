/*
 * Records the value r receives, sets the sign bit of stateFlags, and calls
 * DownloadPresenter.waitForSync with itself, returning that call's result. The other fields are
 * neither read nor set here.
 */
package backup2;

public final class DeleteContinuation extends Y7.c_2 {
    public final DownloadPresenter owner;
    public Object result;
    public DownloadPresenter stateOwner;
    public int stateFlags;

    public DeleteContinuation(DownloadPresenter downloadPresenter, W7.d_2 continuation) {
        super(continuation);
        this.owner = downloadPresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resuming
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.waitForSync(this);
    }
}
