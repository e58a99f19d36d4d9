// Stand-in for FCM's request deduplicator: the map of pending requests by key.
package app.account;

import java.util.HashMap;
import java.util.Map;

public class PendingResults {
    public final Map<Object, Object> pending = new HashMap<>();
}
