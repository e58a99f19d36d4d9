package I8;

/** events.EventObserver under the name the subscription screens use (its static register/observe). */
public abstract class EventObserver extends events.EventObserver {
}
