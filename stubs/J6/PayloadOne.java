package J6;

import app.reactive.Scheduler;
import app.reactive.Worker;

/** RxJava 2's IoScheduler under the app's Scheduler copy: workers of the real Schedulers.io(). */
public final class PayloadOne extends Scheduler {
    @Override
    public Worker createWorker() {
        return new RealWorker(io.reactivex.schedulers.Schedulers.io().createWorker());
    }
}
