package app.ui;

import androidx.media3.common.Format;
import androidx.media3.ui.TrackNameProvider;

/** androidx.media3.ui.TrackNameProvider: getTrackLabel = getTrackName. */
public interface ResourceTransformer extends TrackNameProvider {
    String getTrackLabel(Format format);

    @Override
    default String getTrackName(Format format) {
        return getTrackLabel(format);
    }
}
