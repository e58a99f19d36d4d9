// Stand-in for Crashlytics' AnalyticsEventReceiver (events from the Analytics connector).
package app.crashevents;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(int id, Bundle extras);
}
