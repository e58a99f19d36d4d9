package app.reactive;

/** io.reactivex.Scheduler: b = scheduleDirect(Runnable). */
public abstract class n_2 extends io.reactivex.Scheduler {
    public v6.b_2 b(Runnable run) {
        // Returns a new handle made from dispose, not the Disposable that scheduleDirect returned.
        return scheduleDirect(run)::dispose;
    }
}
