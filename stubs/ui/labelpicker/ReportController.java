// Stand-in for Crashlytics' controller with its background worker (worker.submitTask runs the
// callable and returns its completed task).
package ui.labelpicker;

import java.util.concurrent.Callable;

import app.tasks.AsyncResult;

public class ReportController {
    public final Worker worker = new Worker();

    public static final class Worker {
        public AsyncResult submitTask(Callable<?> task) {
            try {
                return new AsyncResult(task.call(), null);
            } catch (Exception e) {
                return new AsyncResult(null, e);
            }
        }
    }
}
