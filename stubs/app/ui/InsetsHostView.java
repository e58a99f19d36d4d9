package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for Media3's PlayerControlView as its layout listener sees it (the fields are private in
 * media3-ui): the settings popup, its margin (offset) and updatePosition = updateSettingsWindowSize.
 */
public abstract class InsetsHostView extends FrameLayout {
    public PopupWindow popup;
    public int offset;

    protected InsetsHostView(Context context) {
        super(context);
    }

    public abstract void updatePosition();
}
