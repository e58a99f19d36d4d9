package S8;

/**
 * Shim for {@code retrofit2.BuiltInConverters} (package-private in Retrofit, so it cannot be
 * subclassed). It answers no type: {@code Retrofit.Builder.build()}, which {@code T_2} uses, puts
 * the real BuiltInConverters first itself.
 */
public final class c_2 extends retrofit2.Converter.Factory {
    public c_2(int kind) {
    }
}
