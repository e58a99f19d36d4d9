package P0;

/**
 * Shim: BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener (private in media3): b = the listener,
 * c = released.
 */
public final class b_2 {
    public final Object b;
    public boolean c;

    public b_2(Object listener) {
        this.b = listener;
    }
}
