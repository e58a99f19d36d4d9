package A8;

/**
 * Shim for {@code okhttp3.Response} (final class), as the files read it through
 * {@code retrofit2.Response.raw()}: {@code c()} = isSuccessful, {@code z} = headers.
 */
public class J_2 {
    public final okhttp3.Response response;
    public final s_2 z;

    public J_2(okhttp3.Response response) {
        this.response = response;
        this.z = new s_2(response.headers());
    }

    public boolean c() { return response.isSuccessful(); }
    public boolean isSuccessful() { return response.isSuccessful(); }
    public int code() { return response.code(); }
    @Override public String toString() { return response.toString(); }
}
