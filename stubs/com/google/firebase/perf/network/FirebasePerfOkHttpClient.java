package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's OkHttp wrapper: no performance monitoring here, so
 * {@code enqueue} and {@code execute} pass straight to the call.
 */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static void enqueue(okhttp3.Call call, okhttp3.Callback callback) {
        call.enqueue(callback);
    }

    public static okhttp3.Response execute(okhttp3.Call call) throws java.io.IOException {
        return call.execute();
    }
}
