package app.collectors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * kotlinx.coroutines.flow first()'s collector (kind 2): keeps the first value and stops the flow
 * with the real AbortFlowException owned by this collector (Java, as that class is internal to
 * Kotlin code).
 */
public final class FirstItemCollector implements FlowCollector<Object> {
    public final int kind;
    public final Ref.ObjectRef<Object> holder;

    public FirstItemCollector(int kind, Ref.ObjectRef<Object> holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        holder.element = value;
        throw new AbortFlowException(this);
    }
}
