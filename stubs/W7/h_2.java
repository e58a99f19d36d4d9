package W7;

/** kotlin.coroutines.CoroutineContext.Key */
public interface h_2 extends kotlin.coroutines.CoroutineContext.Key<g_2> {
}
