package J6;

import app.reactive.Scheduler;
import app.reactive.Worker;

/** RxJava 2's ComputationScheduler under the app's Scheduler copy: workers of the real Schedulers.computation(). */
public final class SharedPayload extends Scheduler {
    @Override
    public Worker createWorker() {
        return new RealWorker(io.reactivex.schedulers.Schedulers.computation().createWorker());
    }
}
