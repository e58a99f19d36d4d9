package S8;

/** Shim for {@code retrofit2.Callback}: {@code a} = onResponse, {@code b} = onFailure. */
public interface h_2<T> {
    void a(e_2<T> call, Q_2<T> response);

    void b(e_2<T> call, Throwable t);
}
