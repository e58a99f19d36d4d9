// Stand-in for com.google.android.gms.tasks.Task (Google Play services): the result of an
// asynchronous Google call. Here every task completes in-process; listeners added after
// completion run at once on the calling thread.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    public boolean isComplete() {
        synchronized (listeners) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (listeners) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (listeners) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A failed task throws a plain RuntimeException here, unlike Play services, which
            // throws RuntimeExecutionException.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (listeners) {
            return exception;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (listeners) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    boolean finish(TResult value, Exception error) {
        List<OnCompleteListener<TResult>> toRun;
        synchronized (listeners) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            listeners.notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run on the completing thread, or on the caller when already complete, unlike
        // Play services, which runs them on the main thread.
        for (OnCompleteListener<TResult> l : toRun) l.onComplete(this);
        return true;
    }

    void await() throws InterruptedException {
        synchronized (listeners) {
            while (!complete) listeners.wait();
        }
    }
}
