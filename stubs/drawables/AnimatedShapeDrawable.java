package drawables;

import com.google.android.material.shape.MaterialShapeDrawable;

/** MaterialShapeDrawable; setAnimatedValue is setElevation (the app bar's lift animation). */
public class AnimatedShapeDrawable extends MaterialShapeDrawable {
    public void setAnimatedValue(float value) {
        setElevation(value);
    }
}
