// Stand-in for Play services' SuccessContinuation.
package app.tasks;

public interface ResultTransformer {
    AsyncResult toTask(Object value);
}
