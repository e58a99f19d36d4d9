package functions;

/** kotlin.jvm.functions.Function1 under another name (real member names). */
public interface ProgressListener extends kotlin.jvm.functions.Function1<Object, Object> {
}
