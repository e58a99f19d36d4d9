/*
 * Carries RenameDialogFragment.awaitResult across resumptions: r keeps the resumed value in
 * result, flags label and re-enters awaitResult with this object as its last argument.
 */
package app.cloud.callback;

public final class FragmentDialogContinuation extends Y7.c_2 {
    public RenameDialogFragment dialog;
    public int label;
    public final RenameDialogFragment owner;
    public Object result;

    public FragmentDialogContinuation(RenameDialogFragment renameDialogFragment, W7.d_2 continuation) {
        super(continuation);
        this.owner = renameDialogFragment;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitResult(null, null, this);
    }
}
