package S8;

/**
 * Shim for the call adapter factory the files put first in Retrofit's list. It answers no type:
 * the app's interfaces return {@code S8.e_2}, which {@code T_2} builds itself around the real
 * Retrofit call (see T_2), so Retrofit only ever adapts plain {@code retrofit2.Call}s.
 */
public final class l_2 extends retrofit2.CallAdapter.Factory {
    public l_2(int kind) {
    }

    @Override
    public retrofit2.CallAdapter<?, ?> get(java.lang.reflect.Type returnType,
            java.lang.annotation.Annotation[] annotations, retrofit2.Retrofit retrofit) {
        return null;
    }
}
