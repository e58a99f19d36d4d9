/*
 * Resumption object for MovieTransferService.saveToMediaStore. The values, uri, stream and
 * resolver fields are not written here. r records the resumed value, flags label and calls
 * saveToMediaStore with three nulls and itself.
 */
package app.synorio;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.OutputStream;

public final class MediaStoreWriteContinuation extends Y7.c_2 {
    public ContentValues values;
    public Uri uri;
    public Object input;
    public OutputStream stream;
    public ContentResolver resolver;
    public int label;
    public final MovieTransferService service;

    public MediaStoreWriteContinuation(MovieTransferService service, W7.d_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object r(Object obj) {
        input = obj;
        label |= Integer.MIN_VALUE;
        return service.saveToMediaStore(null, null, null, this);
    }
}
