package f8;

/** kotlin.jvm.internal.TypeIntrinsics: a(arity, value) = beforeCheckcastToFunctionOfArity(value, arity). */
public final class q_2 {
    private q_2() {
    }

    public static Object a(int arity, Object value) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity);
    }
}
