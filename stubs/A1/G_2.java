package A1;

import androidx.media3.ui.PlayerView;

/** Shim: androidx.media3.ui.PlayerView.ControllerVisibilityListener. */
public interface G_2 extends PlayerView.ControllerVisibilityListener {
}
