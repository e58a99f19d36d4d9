package functions;

/** kotlin.jvm.functions.Function0 under another name (real member names). */
public interface CompletionListener extends kotlin.jvm.functions.Function0<Object> {
}
