/*
 * Records the value r receives, sets the sign bit of stateFlags, and calls
 * BackupPresenter.toggleBackup with itself, returning that call's result. The boolean argument is
 * always false on this call, while the enabled field is not read here.
 */
package backup2;

import backup.BackupPresenter;

public final class ToggleContinuation extends Y7.c_2 {
    public final BackupPresenter owner;
    public boolean enabled;
    public Object result;
    public int stateFlags;
    public BackupPresenter stateOwner;

    public ToggleContinuation(BackupPresenter backupPresenter, W7.d_2 continuation) {
        super(continuation);
        this.owner = backupPresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resuming
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.toggleBackup(false, this);
    }
}
