package http;

/** Shim for {@code okhttp3.OkHttpClient}, as a {@link CallFactory}. */
public class HttpClient extends okhttp3.OkHttpClient implements CallFactory {
}
