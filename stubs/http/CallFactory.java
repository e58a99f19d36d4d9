package http;

/** Shim for {@code okhttp3.Call.Factory}. */
public interface CallFactory extends okhttp3.Call.Factory {
}
