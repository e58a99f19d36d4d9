/*
 * Resumption object for MovieTransferService.saveToDownloads: r records the value it is resumed
 * with in input, sets the sign bit of label and calls saveToDownloads again with three nulls and
 * itself.
 */
package app.synorio;

import android.content.Context;

import java.io.File;

public final class CacheFileContinuation extends Y7.c_2 {
    public Object input;
    public Context context;
    public File file;
    public int label;
    public final MovieTransferService service;

    public CacheFileContinuation(MovieTransferService service, W7.d_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object r(Object obj) {
        input = obj;
        label |= Integer.MIN_VALUE;
        return service.saveToDownloads(null, null, null, this);
    }
}
