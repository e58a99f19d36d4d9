package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx.coroutines.flow.FlowCollector: k(value, continuation) = emit. */
public interface c_2 extends FlowCollector<Object> {
    Object k(Object value, W7.d_2 continuation);

    @Override
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        return k(value, (W7.d_2) W7.d_2.Wrap.of(continuation, W7.d_2.class));
    }
}
