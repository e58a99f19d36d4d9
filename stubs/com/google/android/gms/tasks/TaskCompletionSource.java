// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Google Play services): the
// producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task;

    public TaskCompletionSource() {
        this(new v3.m_2<>());
    }

    /** For stand-ins whose task is a subclass. */
    protected TaskCompletionSource(Task<TResult> task) {
        this.task = task;
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.finish(result, null)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) {
        return task.finish(result, null);
    }

    public void setException(Exception e) {
        if (!task.finish(null, e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) {
        return task.finish(null, e);
    }
}
