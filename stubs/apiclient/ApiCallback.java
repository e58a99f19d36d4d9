package apiclient;

/** Shim for {@code retrofit2.Callback} as the merged callback calls it. */
public interface ApiCallback {
    void onResponse(ApiCall call, ApiResponse response);

    void onFailure(ApiCall call, Throwable t);
}
