package J6;

import app.reactive.Scheduler;
import app.reactive.Worker;

/** RxJava 2's SingleScheduler under the app's Scheduler copy: workers of the real Schedulers.single(). */
public final class PayloadThree extends Scheduler {
    @Override
    public Worker createWorker() {
        return new RealWorker(io.reactivex.schedulers.Schedulers.single().createWorker());
    }
}
