// Stand-in for a Google TaskCompletionSource under the name the files use (tasks.TaskSource):
// setError = trySetException.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource extends TaskCompletionSource<Object> {
    public TaskSource() {
    }

    protected TaskSource(Task<Object> task) {
        super(task);
    }

    public boolean setError(Exception e) {
        return trySetException(e);
    }
}
