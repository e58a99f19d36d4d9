package functions;

/** kotlin.jvm.functions.Function2 under another name (real member names). */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
