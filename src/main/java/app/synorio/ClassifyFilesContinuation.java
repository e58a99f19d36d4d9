/*
 * Holds resume state for CloudFileRepository.classifyFiles; r stores the incoming value and calls
 * classifyFiles again.
 */
package app.synorio;

public final class ClassifyFilesContinuation extends Y7.c_2 {
    public Object result;
    public int label;
    public final CloudFileRepository this$0;

    public ClassifyFilesContinuation(CloudFileRepository cloudFileRepository,
                              W7.d_2 continuation) {
        super(continuation);
        this.this$0 = cloudFileRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits intact, so 1 becomes 0x80000001 and still
        // carries 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.classifyFiles(null, null, null, this);
    }
}
