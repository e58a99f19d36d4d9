package p8;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** kotlinx.coroutines.ExecutorCoroutineDispatcherImpl(executor), i.e. executor.asCoroutineDispatcher(). */
public final class V_2 extends ExecutorCoroutineDispatcher {
    /**
     * Unlike the wrapped dispatcher, this class is no Delay and equals only itself.
     */
    private final ExecutorCoroutineDispatcher real;

    public V_2(Executor executor) {
        this.real = (ExecutorCoroutineDispatcher) ExecutorsKt.from(executor);
    }

    @Override
    public Executor getExecutor() {
        return real.getExecutor();
    }

    @Override
    public void close() {
        real.close();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        real.dispatch(context, block);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
