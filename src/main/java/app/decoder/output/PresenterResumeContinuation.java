/*
 * Keeps the suspended state of MoviePresenter.resume in label, result, presenter, two strings and
 * a flag. r stores the result, sets the sign bit of label and re-enters owner.resume with three
 * nulls and this continuation.
 */
package app.decoder.output;

import app.account.MoviePresenter;

public final class PresenterResumeContinuation extends Y7.c_2 {
    public int label;
    public MoviePresenter presenter;
    public Object result;
    public final MoviePresenter owner;

    public String firstString;

    public boolean flag;

    public String secondString;

    public PresenterResumeContinuation(MoviePresenter moviePresenter, W7.d_2 continuation) {
        super(continuation);
        this.owner = moviePresenter;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, null, this);
    }
}
