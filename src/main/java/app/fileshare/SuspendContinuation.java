/*
 * Carries a result back into BackupPresenter.resume: r stores the result, sets the sign bit of
 * label while keeping its lower bits, and re-enters resume with null and this object.
 */
package app.fileshare;

import Y7.c_2;

import W7.d_2;

import app.presenter.BackupPresenter;

public final class SuspendContinuation extends c_2 {
    public Object savedValue;

    public int label;

    public Object result;

    public BackupPresenter savedPresenter;

    public final BackupPresenter owner;

    public SuspendContinuation(BackupPresenter owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
