package S8;

/**
 * Shim for {@code retrofit2.Call}: {@code g()} = execute, {@code w(callback)} = enqueue,
 * {@code I()} = request, {@code O()} = isExecuted, {@code l_3()} = clone, {@code cancel()}.
 * Not a subtype of the real interface: the files' implementation declares {@code Object clone()}.
 * As in the release build, {@code g()} declares no IOException (the files catch it through an
 * {@code if (false) throw (IOException) null;} line); it is thrown all the same.
 */
public interface e_2<T> {
    Q_2<T> g();

    void w(h_2<T> callback);

    N4.b_2 I();

    boolean O();

    void cancel();

    e_2<T> l_3();

    /** The real name of {@code g()}, which some files use. */
    default Q_2<T> execute() {
        return g();
    }
}
