// Stand-in for Play Core's Tasks helper under the name the files use (concurrent.TaskUtils):
// forException = a task already failed with e.
package concurrent;

import tasks.CompletionSource;
import tasks.HandleAuthErrorContinuation;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static HandleAuthErrorContinuation forException(Exception e) {
        CompletionSource source = new CompletionSource();
        source.trySetException(e);
        return source.task;
    }
}
