package httpcall;

/** Shim for {@code okhttp3.Call} as the Retrofit callback merged into the app names it. */
public interface ActiveCall extends okhttp3.Call {
}
