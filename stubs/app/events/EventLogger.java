// Stand-in for Crashlytics' BreadcrumbHandler / AnalyticsEventLogger.
package app.events;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
