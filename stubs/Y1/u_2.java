package Y1;

/** Shim for {@code okhttp3.internal.http.HttpMethod.permitsRequestBody} ({@code B}). */
public final class u_2 {
    private u_2() {}

    public static boolean B(String method) {
        return okhttp3.internal.http.HttpMethod.permitsRequestBody(method);
    }
}
