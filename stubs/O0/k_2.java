package O0;

import android.media.Spatializer;

/** Shim: the Spatializer state listener of DefaultTrackSelector.SpatializerWrapperV32 (private in media3). */
public interface k_2 extends Spatializer.OnSpatializerStateChangedListener {
}
