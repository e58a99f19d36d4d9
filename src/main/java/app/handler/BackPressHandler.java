package app.handler;

import androidx.lifecycle.LifecycleOwner;
import fragment.ScreenManager;

/** The progress-dialog holder navigation.BackPressHandler, under the name FileShareDialogFragment imports. */
public class BackPressHandler extends navigation.BackPressHandler {
    public BackPressHandler(ScreenManager manager, LifecycleOwner owner, int colorId) {
        super(manager, owner, colorId);
    }
}
