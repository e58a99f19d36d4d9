package overlay;

import androidx.activity.OnBackPressedDispatcher;

import i.l_2;

/**
 * Base of the home screen: an AppCompatActivity told when a screen part (the bottom navigation,
 * during selection) is shown or hidden.
 */
public abstract class OverlayActivity extends l_2 {
    /** Called with View.VISIBLE or View.GONE; subclasses adjust their own views. */
    public void onVisibilityChanged(int visibility) {
    }

    /** getOnBackPressedDispatcher(). */
    public final OnBackPressedDispatcher v() {
        return getOnBackPressedDispatcher();
    }
}
