package S8;

/**
 * Shim for {@code retrofit2.Response} (final class): {@code a} = raw(), {@code b} = body(),
 * {@code c} = errorBody(); {@code a(body)} = Response.success(body). The same response is named
 * {@code http.Response}, {@code network.ApiResponse} and {@code apiclient.ApiResponse} in other
 * files, hence the superclasses.
 */
public class Q_2<T> extends http.Response<T> {
    public final A8.J_2 a;
    public final T b;
    public final A8.K_2 c;

    public Q_2(A8.J_2 raw, T body, A8.K_2 errorBody) {
        super(raw, body, errorBody);
        this.a = raw;
        this.b = body;
        this.c = errorBody;
    }

    public Q_2(retrofit2.Response<T> response) {
        this(new A8.J_2(response.raw()), response.body(),
                response.errorBody() == null ? null : new A8.K_2(response.errorBody()));
    }

    public static <T> Q_2<T> a(T body) {
        return new Q_2<>(retrofit2.Response.success(body));
    }
}
