package http;

/** Shim for {@code retrofit2.Response} as two files name it. See {@code S8.Q_2}. */
public class Response<T> extends network.ApiResponse<T> {
    public Response(A8.J_2 raw, T body, A8.K_2 errorBody) {
        super(raw, body, errorBody);
    }
}
