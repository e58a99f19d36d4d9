package trackselection;

import androidx.media3.common.TrackSelectionParameters;

/** Shim: Media3 TrackSelectionParameters built from a builder (its protected constructor). */
public class SelectionParameters extends TrackSelectionParameters {
    public SelectionParameters(SelectionParametersBuilder builder) {
        super(builder.applied());
    }
}
