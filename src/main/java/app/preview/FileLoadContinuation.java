/*
 * Carries a paused ClassifiedFiles.loadFile call, keeping the owner, a String and a
 * GetFileResponseData between steps. r stores the delivered value, sets label's sign bit and
 * re-enters loadFile with null and this object.
 */
package app.preview;

import jp.co.ralsanor.mypocket.cloud.entities.response.GetFileResponseData;

import Y7.c_2;

import W7.d_2;

// Suspend state of ClassifiedFiles.loadFile.
public final class FileLoadContinuation extends c_2 {
    public ClassifiedFiles L$0;
    public String L$1;
    public GetFileResponseData L$2;
    public int label;
    public Object result;
    public final ClassifiedFiles this$0;

    public FileLoadContinuation(ClassifiedFiles specialEffect, d_2 continuation) {
        super(continuation);
        this.this$0 = specialEffect;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFile(null, this);
    }
}
