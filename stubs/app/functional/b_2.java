package app.functional;

/** io.reactivex.functions.Function (the two mappers of a Maybe operator). */
public interface b_2 extends io.reactivex.functions.Function<Object, Object> {
}
