package apiclient;

/**
 * Shim for {@code retrofit2.Response} as one file names it: {@code raw}, {@code body},
 * {@code errorBody}. Base of {@code S8.Q_2}, the shim the calls return.
 */
public class ApiResponse {
    public final A8.J_2 raw;
    public final Object body;
    public final A8.K_2 errorBody;

    public ApiResponse(A8.J_2 raw, Object body, A8.K_2 errorBody) {
        this.raw = raw;
        this.body = body;
        this.errorBody = errorBody;
    }

    public Object body() { return body; }
    public A8.K_2 errorBody() { return errorBody; }
    public A8.J_2 raw() { return raw; }
    public boolean isSuccessful() { return raw.c(); }
    public int code() { return raw.code(); }
}
