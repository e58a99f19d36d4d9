// Stand-in for Play services' task Continuation.
package app.tasks;

public interface ResultContinuation {
    Object handleResult(AsyncResult result);
}
