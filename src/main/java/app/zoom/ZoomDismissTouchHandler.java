package app.zoom;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The name the photo page uses for ZoomableImage (pinch, double tap, drag on an image in its layout). */
public class ZoomDismissTouchHandler extends ZoomableImage {
    public ZoomDismissTouchHandler(ImageView image, ConstraintLayout layout) {
        super(image, layout);
    }
}
