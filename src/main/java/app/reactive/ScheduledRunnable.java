/*
 * Runs a task for a Worker and disposes that worker once the task returns or throws. runner
 * records the executing thread, so dispose can tell whether it was called from inside the task.
 */
package app.reactive;

import disposables.Disposable;

import schedulers.ThreadWorker;

public final class ScheduledRunnable implements Disposable, Runnable {
    public final Runnable task;
    public Thread runner;
    public final Worker worker;

    public ScheduledRunnable(Runnable runnable, Worker worker) {
        this.task = runnable;
        this.worker = worker;
    }

    @Override
    public final void dispose() {
        // From its own thread a thread worker is shut down directly instead of being disposed
        if (this.runner == Thread.currentThread() && (this.worker instanceof ThreadWorker)) {
            Worker worker = this.worker;
            ThreadWorker threadWorker = (ThreadWorker) worker;
            if (!threadWorker.disposed) {
                threadWorker.disposed = true;
                threadWorker.executor.shutdown();
                return;
            }
            return;
        }
        this.worker.dispose();
    }

    @Override
    public final void run() {
        // This is set before dispose runs in the finally block, so dispose still sees this thread
        // and takes the ThreadWorker shutdown path. Clearing it afterwards sends any later dispose
        // call to worker.dispose.
        this.runner = Thread.currentThread();
        try {
            this.task.run();
        } finally {
            dispose();
            this.runner = null;
        }
    }
}
