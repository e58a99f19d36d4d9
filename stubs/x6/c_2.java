// Shim for RxJava's io.reactivex.functions.Function (apply) as the merged code implements it.
package x6;

public interface c_2 extends io.reactivex.functions.Function<Object, Object> {
    @Override
    Object apply(@androidx.annotation.Nullable Object input) throws Exception;
}
