package app.functional;

/** io.reactivex.functions.Predicate. */
public interface d_2 extends io.reactivex.functions.Predicate<Object> {
}
