package p8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx BuildersKt under another name: launch (compiled default-argument call), withContext (continuation first). */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return D_2.r(scope, context, block, mask);
    }

    public static Object withContext(Continuation continuation, CoroutineContext context, Function2 block) {
        return D_2.y(continuation, context, block);
    }
}
