package schedulers;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for io.reactivex.internal.schedulers.NewThreadWorker as the app's Worker copy sees it:
 * its executor and disposed flag (package-private in the real class).
 */
public abstract class ThreadWorker extends app.reactive.Worker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    protected ThreadWorker(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
