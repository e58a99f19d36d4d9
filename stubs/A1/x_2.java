package A1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.media3.ui.PlayerControlView;

/**
 * Shim: androidx.media3.ui.PlayerControlView. u = its layout manager (A1.C_2), i = isVisible, g = hide,
 * j = updateAll (private in media3; the real show() that A1.C_2.l runs does it), I_3 = the play/pause button
 * that show() focuses (left null: the real show() focuses it).
 */
public class x_2 extends PlayerControlView {
    public final C_2 u = new C_2(this);
    public View I_3;

    public x_2(Context context) {
        super(context);
    }

    public x_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean i() {
        return isVisible();
    }

    public void g() {
        hide();
    }

    public void j() {
    }
}
