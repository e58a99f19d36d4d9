package G0;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Shim: androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector; B = its handler (A0.C_2, on the looper
 * it was made on).
 */
public class d_2 extends DefaultAnalyticsCollector {
    public final A0.C_2 B = new A0.C_2(Util.getCurrentOrMainLooper());

    public d_2() {
        super(Clock.DEFAULT);
    }
}
