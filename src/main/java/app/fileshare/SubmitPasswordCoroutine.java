/*
 * Coroutine body that turns the presenter's file ids and a password into request parameters
 * through CloudRequests.buildRequestParams.
 */
package app.fileshare;

import Y7.i_2;

import W7.d_2;

import e8.p_2;

import contactsync.l_2;

import app.cloud.CloudRequests;

import app.presenter.BackupPresenter;

import p8.B_2;

import f8.g_2;

import java.util.List;

public final class SubmitPasswordCoroutine extends i_2 implements p_2 {

    public final BackupPresenter owner;

    public final String password;

    public SubmitPasswordCoroutine(BackupPresenter owner, String password, d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.password = password;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        B_2 coroutineScope = (B_2) scope;
        // Builds a fresh instance through p for each call and runs it with T7.i_2.a as the input,
        // so instances are not reused between runs.
        return ((SubmitPasswordCoroutine) this.p((d_2) completion, coroutineScope)).r(T7.i_2.a);
    }

    @Override
    public final d_2 p(d_2 completion, Object value) {
        return new SubmitPasswordCoroutine(this.owner, this.password, completion);
    }

    @Override
    public final Object r(Object result) {
        l_2.M(result);
        BackupPresenter presenter = this.owner;
        List fileIds = (List) presenter.fileIds;
        g_2.e("fileIds", fileIds);
        String password = this.password;
        g_2.e("password", password);
        // The password goes first and the constant "3" second; fileIds is read from the presenter
        // when r runs, not when the coroutine is created.
        return CloudRequests.buildRequestParams(password, "3", fileIds);
    }
}
