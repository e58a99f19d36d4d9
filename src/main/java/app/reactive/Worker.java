/*
 * Disposable unit that runs tasks; scheduleNow forwards to schedule with nanoseconds as the unit.
 */
package app.reactive;

import disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Worker implements Disposable {
    public abstract Disposable schedule(Runnable runnable, TimeUnit timeUnit);

    public void scheduleNow(Runnable runnable) {
        schedule(runnable, TimeUnit.NANOSECONDS);
    }
}
