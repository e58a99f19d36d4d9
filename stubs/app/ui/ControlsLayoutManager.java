package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Media3 UI's PlayerControlViewLayoutManager: the views it lays out, whether the
 * controls are collapsed, the overflow click, and the two layout passes it posts (Media3's own work,
 * not reproduced here).
 */
public class ControlsLayoutManager {
    public View root;
    public View startView;
    public View helperView;
    public View labelView;
    public View endView;
    public View overflowShow;
    public View overflowHide;
    public boolean collapsed;

    public static void handleClick(ControlsLayoutManager manager, View view) {
        boolean show = view == manager.overflowShow;
        if (manager.startView != null) manager.startView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /** The view's width plus its horizontal margins; 0 for no view. */
    public static int measureWidth(View view) {
        if (view == null) return 0;
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    public void updateLayoutForSizeChange() {
    }

    public void onLayoutWidthChanged() {
    }
}
