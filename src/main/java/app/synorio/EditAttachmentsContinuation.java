/*
 * Holds resume state for CloudFileRepository.editFileLabel, with slots for the action, tag ids,
 * user ids and batch; r stores the value and re-enters.
 */
package app.synorio;

public final class EditAttachmentsContinuation extends Y7.c_2 {
    public LabelAction labelAction;
    public Object result;
    public int state;
    public final CloudFileRepository this$0;
    public Object tagIds;
    public String userIds;
    public Object batch;

    public EditAttachmentsContinuation(
            CloudFileRepository cloudFileRepository,
            W7.d_2 continuation
    ) {
        super(continuation);
        this.this$0 = cloudFileRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the low bits, so state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.editFileLabel(null, null, null, this);
    }
}
