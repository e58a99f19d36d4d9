/*
 * Base for schedulers that hand out Workers. scheduleDirect runs one task on a newly created
 * worker, and the task's wrapper disposes that worker when the task is done.
 */
package app.reactive;

import app.util.checks.Preconditions;

import disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    /**
     * Read once, when the class loads, from the rx2.scheduler.drift-tolerance system property,
     * given in minutes. The default of 15 minutes converts to 900,000,000,000 nanoseconds.
     */
    private static final long DRIFT_TOLERANCE_NANOSECONDS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());

    public abstract Worker createWorker();

    public Disposable scheduleDirect(Runnable runnable) {
        return scheduleDirect(runnable, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirect(Runnable runnable, TimeUnit unit) {
        Worker worker = createWorker();
        Preconditions.requireNonNull("run is null", runnable);
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, worker);
        worker.schedule(scheduledRunnable, unit);
        return scheduledRunnable;
    }
}
