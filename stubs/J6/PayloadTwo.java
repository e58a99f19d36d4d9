package J6;

import app.reactive.Scheduler;
import app.reactive.Worker;

/** RxJava 2's NewThreadScheduler under the app's Scheduler copy: workers of the real Schedulers.newThread(). */
public final class PayloadTwo extends Scheduler {
    @Override
    public Worker createWorker() {
        return new RealWorker(io.reactivex.schedulers.Schedulers.newThread().createWorker());
    }
}
