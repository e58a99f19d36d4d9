package events;

import android.app.Activity;

/** handlers.SubscriptionEventHandler under the name this package's callers use. */
public class SubscriptionEventHandler extends handlers.SubscriptionEventHandler {
    public SubscriptionEventHandler(int kind, Activity activity) {
        super(kind, activity);
    }
}
