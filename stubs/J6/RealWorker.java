package J6;

import app.reactive.Worker;
import disposables.Disposable;
import java.util.concurrent.TimeUnit;

/** The app's Worker copy over a real io.reactivex.Scheduler.Worker (schedule with no delay). */
public final class RealWorker extends Worker {
    private final io.reactivex.Scheduler.Worker real;

    public RealWorker(io.reactivex.Scheduler.Worker real) {
        this.real = real;
    }

    @Override
    public Disposable schedule(Runnable runnable, TimeUnit unit) {
        // The delay is fixed at 0, so the given unit changes nothing.
        io.reactivex.disposables.Disposable d = real.schedule(runnable, 0, unit);
        return d::dispose;
    }

    @Override
    public void dispose() {
        real.dispose();
    }
}
