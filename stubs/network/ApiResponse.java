package network;

/** Shim for {@code retrofit2.Response} as one file names it (generic). See {@code S8.Q_2}. */
public class ApiResponse<T> extends apiclient.ApiResponse {
    public ApiResponse(A8.J_2 raw, T body, A8.K_2 errorBody) {
        super(raw, body, errorBody);
    }
}
