// Stand-in for Firebase's AnalyticsConnectorListener (onMessage(id, extras)).
package events;

import android.os.Bundle;

public interface EventMessageListener {
    void onMessage(int id, Bundle extras);
}
