package p8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Merged kotlinx.coroutines statics: r = launch (compiled default-argument call: mask bit 1 means
 * the default context, the start is always the default), y = withContext (continuation first),
 * u/g = runBlocking (default context), b = CoroutineScope(context), f = cancelChildren.
 */
public final class D_2 {
    private D_2() {
    }

    public static Job r(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    public static Object y(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object u(Function2 block) {
        return runBlocking(block);
    }

    public static <T> T g(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        return runBlocking(block);
    }

    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void f(CoroutineContext context) {
        JobKt.cancelChildren(context, (java.util.concurrent.CancellationException) null);
    }

    /** Kotlin's runBlocking; its InterruptedException passes unchecked, as it does for Kotlin callers. */
    @SuppressWarnings("unchecked")
    private static <T, E extends Throwable> T runBlocking(Function2 block) throws E {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw (E) e;
        }
    }
}
