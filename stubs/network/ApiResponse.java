package network;

/**
 * Shim for {@code retrofit2.Response} as one file names it (generic). See {@code S8.Q_2}. The
 * {@code body} field is the one of the superclass, typed.
 */
public class ApiResponse<T> extends apiclient.ApiResponse {
    public final T body;

    public ApiResponse(A8.J_2 raw, T body, A8.K_2 errorBody) {
        super(raw, body, errorBody);
        this.body = body;
    }

    @Override
    public T body() { return body; }
}
