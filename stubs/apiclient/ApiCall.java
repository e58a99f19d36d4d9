package apiclient;

/** Shim for Retrofit's {@code OkHttpCall} as its merged callback uses it: parseResponse. */
public interface ApiCall {
    ApiResponse parseResponse(http.HttpResponse response) throws java.io.IOException;
}
