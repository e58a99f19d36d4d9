package http;

import java.io.IOException;

import httpcall.ActiveCall;

/** Shim for {@code okhttp3.Callback} as the Retrofit callback merged into the app implements it. */
public interface ResponseCallback {
    void onResponse(ActiveCall call, HttpResponse response) throws IOException;

    void onFailure(ActiveCall call, IOException e);
}
