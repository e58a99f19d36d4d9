package app.http;

/** Shim for {@code retrofit2.Callback} as that callback implements it: onSuccess = onResponse, onFailure. */
public interface ResponseCallback {
    void onSuccess(ResponseCall call, Call response);

    void onFailure(ResponseCall call, Throwable t);
}
