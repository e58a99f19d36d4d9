package P0;

import android.content.Context;
import android.os.Handler;

import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shim: androidx.media3.exoplayer.upstream.DefaultBandwidthMeter (final), delegating to the real singleton.
 * b = its event dispatcher view, whose list a holds the P0.b_2 entries the files walk; the real meter keeps
 * and removes its own listeners.
 */
public final class g_2 implements d_2 {
    public final DefaultBandwidthMeter meter;
    public final Dispatcher b = new Dispatcher();

    public g_2(Context context) {
        this.meter = DefaultBandwidthMeter.getSingletonInstance(context);
    }

    @Override
    public long getBitrateEstimate() {
        return meter.getBitrateEstimate();
    }

    @Override
    public TransferListener getTransferListener() {
        return meter.getTransferListener();
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        meter.addEventListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        meter.removeEventListener(eventListener);
    }

    /** Shim: BandwidthMeter.EventListener.EventDispatcher (a = its listener list). */
    public static final class Dispatcher {
        public final CopyOnWriteArrayList<b_2> a = new CopyOnWriteArrayList<>();
    }
}
