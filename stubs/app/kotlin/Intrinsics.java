package app.kotlin;

/** kotlin.jvm.internal.Intrinsics under another name; the files pass (name, value), Kotlin takes (value, name). */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullExpressionValue(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
