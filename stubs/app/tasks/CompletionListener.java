// Stand-in for Play services' OnCompleteListener.
package app.tasks;

public interface CompletionListener {
    void onComplete(AsyncResult result);
}
