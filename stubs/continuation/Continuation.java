package continuation;

/** kotlin.coroutines.Continuation under another name (real member names). */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
