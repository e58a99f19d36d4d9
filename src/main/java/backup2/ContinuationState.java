/*
 * Continuation object for BackupPresenter.load. r stores the result, sets the sign bit of label
 * and calls load again, passing itself.
 */
package backup2;

import presenter.BackupPresenter;

public final class ContinuationState extends Y7.c_2 {
    public int label;
    public Object result;
    public final BackupPresenter this$0;

    public ContinuationState(BackupPresenter backupPresenter, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = backupPresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
