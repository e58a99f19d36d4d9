// Stand-in for Play Core's service connection (service.ServiceConnector): there is no Play Store
// service; requests posted to its handler run on the main looper. lock guards pendingTasks (the
// requests not yet answered) and bindCount (connection requests so far).
package service;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceConnector {
    public final Object lock = new Object();
    public final List<Object> pendingTasks = new ArrayList<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    /** Play Core's logger, the review service's one (ReviewClient.logger). */
    public final app.ui.GetFileStatusCoroutine logger = review.ReviewClient.logger;
    private Handler handler;

    public synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
