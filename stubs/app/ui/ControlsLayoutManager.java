package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Media3's PlayerControlViewLayoutManager (package-private in media3-ui) as its layout
 * listener sees it: the views it measures, the minimal-mode flag (collapsed), and the two layout
 * passes it posts, which stay Media3's own (not reproduced here).
 */
public abstract class ControlsLayoutManager {
    public View root;
    public View startView;
    public View helperView;
    public View labelView;
    public View endView;
    public boolean collapsed;

    /** Media3's getWidthWithMargins: width plus horizontal margins, 0 for no view. */
    public static int measureWidth(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    public abstract void updateLayoutForSizeChange();

    public abstract void onLayoutWidthChanged();
}
