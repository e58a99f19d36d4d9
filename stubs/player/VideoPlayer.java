package player;

import trackselection.SelectionParameters;
import trackselection.SelectionParametersBuilder;

/** Shim: the Media3 player's track selection parameters (get/setTrackSelectionParameters). */
public interface VideoPlayer extends media.Player {
    default SelectionParameters getParameters() {
        return new SelectionParameters(new SelectionParametersBuilder(getTrackSelectionParameters()));
    }

    default void setParameters(SelectionParameters parameters) {
        setTrackSelectionParameters(parameters);
    }
}
