package S0;

import androidx.media3.extractor.TrackOutput;

/** Shim: androidx.media3.extractor.TrackOutput. */
public interface G_2 extends TrackOutput {
}
