package A6;

/** io.reactivex.internal.fuseable.ScalarCallable. */
public interface e_2 extends io.reactivex.internal.fuseable.ScalarCallable<Object> {
}
