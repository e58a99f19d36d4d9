package trackselection;

import androidx.media3.common.TrackSelectionParameters;

/**
 * Shim for Media3 TrackSelectionParameters.Builder: enableTrackType = setTrackTypeDisabled(type, false);
 * the field ignoredTextSelectionFlags is applied when the parameters are built.
 */
public class SelectionParametersBuilder extends TrackSelectionParameters.Builder {
    public int ignoredTextSelectionFlags;

    public SelectionParametersBuilder(TrackSelectionParameters initialValues) {
        super(initialValues);
        ignoredTextSelectionFlags = initialValues.ignoredTextSelectionFlags;
    }

    public SelectionParametersBuilder enableTrackType(int trackType) {
        setTrackTypeDisabled(trackType, false);
        return this;
    }

    @Override
    public SelectionParametersBuilder clearOverridesOfType(int trackType) {
        super.clearOverridesOfType(trackType);
        return this;
    }

    /**
     * The field is set on the builder only here, as SelectionParameters' constructor calls it; an
     * inherited build() skips it.
     */
    TrackSelectionParameters.Builder applied() {
        setIgnoredTextSelectionFlags(ignoredTextSelectionFlags);
        return this;
    }
}
