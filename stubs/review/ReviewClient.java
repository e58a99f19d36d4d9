// Stand-in for Play In-App Review's ReviewManager implementation under the name the files use
// (review.ReviewClient). There is no Play Store here: the request is answered in-process, a
// review flow request completes with a ReviewInfo and launching the flow completes at once,
// showing nothing (as the real one may). connection = the (stand-in) Play Store service.
package review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import service.ServiceConnector;
import tasks.CompletionSource;

public final class ReviewClient implements ReviewManager {
    public static final app.ui.GetFileStatusCoroutine logger = new app.ui.GetFileStatusCoroutine(0, "ReviewService", false);
    public final String packageName;
    public final ServiceConnector connection;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.connection = new ServiceConnector();
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        CompletionSource source = new CompletionSource();
        connection.getHandler().post(new ReviewRunnable(connection, source, new ReviewRunnable(this, source, source, 0), 1));
        return (Task) source.task;
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        CompletionSource source = new CompletionSource();
        source.trySetResult(null);
        return (Task) source.task;
    }
}
