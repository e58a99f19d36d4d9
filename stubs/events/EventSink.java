// Stand-in for In-App Messaging's analytics event sink (events arrive as one string).
package events;

public interface EventSink {
    void onEvents(String events);
}
