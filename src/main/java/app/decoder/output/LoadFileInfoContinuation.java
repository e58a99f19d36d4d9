/*
 * Coroutine step that asks CloudRequests.getDownloadUrls for one file's download URLs, passing
 * fileId through I8.l_2.i, and returns that result. i hands the completion to p, which builds a
 * fresh instance with the same presenter and fileId, and then runs r on that instance.
 */
package app.decoder.output;

import S8.Q_2;

import e8.p_2;

import contactsync.l_2;

import java.io.IOException;

import app.account.MoviePresenter;

import app.cloud.CloudRequests;

import p8.B_2;

public final class LoadFileInfoContinuation extends Y7.i_2 implements p_2 {
    public final MoviePresenter presenter;
    public final String fileId;

    @Override
    public final Object i(Object scope, Object completion) {
        B_2 coroutineScope = (B_2) scope;
        // p receives the scope as its value argument but ignores it, so only the completion is
        // carried into the new instance.
        return ((LoadFileInfoContinuation) p((W7.d_2) completion, coroutineScope)).r(T7.i_2.a);
    }

    public LoadFileInfoContinuation(MoviePresenter moviePresenter, String str, W7.d_2 continuation) {
        super(2, continuation);
        this.presenter = moviePresenter;
        this.fileId = str;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object value) {
        return new LoadFileInfoContinuation(presenter, fileId, continuation);
    }

    @Override
    public final Object r(Object obj) {
        l_2.M(obj);
        Q_2 call = null;
        try {
            if (false) {
                throw (IOException) null;
            }
            String fileId = this.fileId;
            call = CloudRequests.getDownloadUrls("", "2", I8.l_2.i(fileId));
        } catch (IOException e) {}
        // call stays null when getDownloadUrls throws IOException, so a failed request yields
        // null.
        return call;
    }
}
