/*
 * Resumption object for MovieTransferService.copyStream: r saves the incoming value in input, sets
 * the sign bit of label and calls copyStream with null arguments and itself.
 */
package app.synorio;

import jp.co.ralsanor.mypocket.cloud.models.synorio.DownloadTask;

public final class DownloadContinuation extends Y7.c_2 {
    public MovieTransferService task;
    public O8.h_2 target;
    public O8.i_2 stream;
    public f8.m_2 file;
    public x8.d_2 request;
    public byte[] bytes;
    public int label;
    public Object input;
    public final MovieTransferService service;

    public DownloadContinuation(MovieTransferService service, W7.d_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object r(Object obj) throws DownloadTask.CancelDownloadException {
        input = obj;
        // OR-ing in Integer.MIN_VALUE keeps the low bits, so a label of 2 becomes
        // Integer.MIN_VALUE + 2.
        label |= Integer.MIN_VALUE;
        return service.copyStream(null, null, this);
    }
}
