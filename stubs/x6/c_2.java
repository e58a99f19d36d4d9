package x6;

/** io.reactivex.functions.Function. */
public interface c_2 extends io.reactivex.functions.Function<Object, Object> {
}
