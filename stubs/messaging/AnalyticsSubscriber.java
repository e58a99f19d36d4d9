// Stand-in for In-App Messaging's analytics event subscriber: the Analytics connector and the
// handle its registration returned.
package messaging;

public class AnalyticsSubscriber {
    public final Connector connector = new Connector();
    public Object handle;

    /** Firebase's AnalyticsConnector: register(origin, listener) gives a handle. */
    public static final class Connector {
        public Object register(String origin, Object listener) {
            return listener;
        }
    }
}
