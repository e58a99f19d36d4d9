// Stand-in for Play In-App Review's request runnables (review.ReviewRunnable): kind 0 =
// (client, source, source) answers the review-flow request with a ReviewInfo; kind 1 =
// (connector, source, request) runs the request on the (stand-in) service connection.
package review;

import com.google.android.play.core.review.ReviewInfo;

import service.ServiceConnector;
import tasks.CompletionSource;

public final class ReviewRunnable implements Runnable {
    private final Object owner;
    private final CompletionSource source;
    private final Object request;
    private final int kind;

    public ReviewRunnable(Object owner, CompletionSource source, Object request, int kind) {
        this.owner = owner;
        this.source = source;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            source.trySetResult(new ReviewInfo());
        } else {
            ServiceConnector connector = (ServiceConnector) owner;
            ((Runnable) request).run();
            synchronized (connector.lock) {
                connector.pendingTasks.remove(source);
            }
        }
    }
}
