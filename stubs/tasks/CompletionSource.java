// Stand-in for Play Core's TaskCompletionSource under the name the files use
// (tasks.CompletionSource): task = its task.
package tasks;

public final class CompletionSource extends TaskSource {
    public final HandleAuthErrorContinuation task;

    public CompletionSource() {
        this(new HandleAuthErrorContinuation());
    }

    private CompletionSource(HandleAuthErrorContinuation task) {
        super(task);
        this.task = task;
    }
}
