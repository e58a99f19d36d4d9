package O0;

import android.content.Context;

/**
 * Shim: androidx.media3.exoplayer.trackselection.DefaultTrackSelector, as the inlined release in
 * MoviePreviewFragment touches it: c = its lock, h = its SpatializerWrapperV32 (G6.k_2; the real one is
 * private, so this stays null), a_2 / b = TrackSelector's listener and bandwidth meter (private in media3;
 * the real release() clears those).
 */
public class p_2 extends androidx.media3.exoplayer.trackselection.DefaultTrackSelector {
    public final Object c = new Object();
    public G6.k_2 h;
    public Object a_2;
    public Object b;

    public p_2(Context context) {
        super(context);
    }
}
