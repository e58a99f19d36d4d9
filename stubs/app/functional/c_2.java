package app.functional;

/** io.reactivex.functions.Function (the zip combiner takes the Object[] of values). */
public interface c_2 extends io.reactivex.functions.Function<Object, Object> {
}
