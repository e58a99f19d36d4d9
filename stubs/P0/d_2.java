package P0;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

/** Shim: androidx.media3.exoplayer.upstream.BandwidthMeter. */
public interface d_2 extends BandwidthMeter {
}
