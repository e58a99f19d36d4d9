/*
 * Holds the suspended state of PreviewPresenter.fetch. r stores the resumed value, sets the sign
 * bit of label and calls fetch again with a null argument and this continuation.
 */
package app.preview;

public final class FetchContinuation extends Y7.c_2 {
    public final PreviewPresenter host;
    public int label;
    public String key;
    public PreviewPresenter presenter;
    public Object result;

    public FetchContinuation(PreviewPresenter previewPresenter, W7.d_2 continuation) {
        super(continuation);
        this.host = previewPresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return PreviewPresenter.fetch(this.host, null, this);
    }
}
