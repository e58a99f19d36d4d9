package F0;

/**
 * Shim: androidx.media3.exoplayer.AudioFocusManager (package-private in media3), as the inlined release
 * touches it: c = its player control, a = abandon audio focus. The real player's release() releases its
 * audio focus manager; this view records the step.
 */
public final class d_2 {
    public Object c;

    public void a() {
    }
}
