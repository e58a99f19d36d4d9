/*
 * Carries ConfirmDialogFragment.awaitResult across resumptions: r keeps the resumed value in
 * result, flags label and re-enters awaitResult with this object as its last argument.
 */
package app.cloud.callback;

public final class ChoiceDialogContinuation extends Y7.c_2 {
    public ConfirmDialogFragment dialog;
    public int label;
    public final ConfirmDialogFragment owner;
    public Object result;

    public ChoiceDialogContinuation(ConfirmDialogFragment confirmDialogFragment, W7.d_2 continuation) {
        super(continuation);
        this.owner = confirmDialogFragment;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitResult(null, null, this);
    }
}
