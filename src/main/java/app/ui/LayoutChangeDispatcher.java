/*
 * Reacts to a view's layout changes in one of three ways chosen by kind: keeps a popup placed
 * against the host when the host's size changes, recomputes whether a controls layout must
 * collapse, or schedules carousel work when any bound changes. Follow-up work goes through
 * view.post, so it runs after this callback returns rather than inside the layout pass.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            // Only a width or height change counts; a pure move leaves the popup alone. Offsets
            // are relative to the anchor: with host width 400, popup width 150 and offset 10, x is
            // 240 and y is minus the popup height minus 10. Passing -1 for both sizes keeps the
            // popup's current size.
            case 0:
                InsetsHostView insetsHostView = (InsetsHostView) this.target;
                insetsHostView.getClass();
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    PopupWindow popupWindow = insetsHostView.popup;
                    if (popupWindow.isShowing()) {
                        insetsHostView.updatePosition();
                        int width = insetsHostView.getWidth() - popupWindow.getWidth();
                        int offset = insetsHostView.offset;
                        popupWindow.update(view, width - offset, (-popupWindow.getHeight()) - offset, -1, -1);
                        return;
                    }
                    return;
                }
                return;
            // Worked example: available width 300 against the larger of 100 (start width 120 less
            // 20 padding) and helper plus label 250 gives 250, so the width fits. Available height
            // 200 against end height 60 doubled plus start height 90 less 10 padding is also 200,
            // and 200 <= 200 collapses.
            case 1:
                ControlsLayoutManager layoutManager = (ControlsLayoutManager) this.target;
                View root = layoutManager.root;
                int availableWidth = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
                int availableHeight = root.getHeight() - root.getPaddingBottom() - root.getPaddingTop();
                View startView = layoutManager.startView;
                int startWidth = ControlsLayoutManager.measureWidth(startView);
                int startPaddingHorizontal = startView == null ? 0 : startView.getPaddingLeft() + startView.getPaddingRight();
                int startHeight;
                if (startView == null) {
                    startHeight = 0;
                } else {
                    startHeight = startView.getHeight();
                    ViewGroup.LayoutParams startParams = startView.getLayoutParams();
                    if (startParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams startMargins = (ViewGroup.MarginLayoutParams) startParams;
                        startHeight += startMargins.topMargin + startMargins.bottomMargin;
                    }
                }
                int startPaddingVertical = startView == null ? 0 : startView.getPaddingTop() + startView.getPaddingBottom();
                int max = Math.max(startWidth - startPaddingHorizontal, ControlsLayoutManager.measureWidth(layoutManager.helperView) + ControlsLayoutManager.measureWidth(layoutManager.labelView));
                View endView = layoutManager.endView;
                int endHeight;
                if (endView == null) {
                    endHeight = 0;
                } else {
                    endHeight = endView.getHeight();
                    ViewGroup.LayoutParams endParams = endView.getLayoutParams();
                    if (endParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams endMargins = (ViewGroup.MarginLayoutParams) endParams;
                        endHeight += endMargins.topMargin + endMargins.bottomMargin;
                    }
                }
                // Collapse when the controls no longer fit inside the root view
                boolean collapse = availableWidth <= max || availableHeight <= (endHeight * 2) + (startHeight - startPaddingVertical);
                // Task 1 is posted only when the collapsed state flips, not on every layout.
                if (layoutManager.collapsed != collapse) {
                    layoutManager.collapsed = collapse;
                    view.post(new ViewTask(layoutManager, 1));
                }
                // Task 2 is posted only while expanded and only on a width change, whether or not
                // the state just flipped.
                boolean widthChanged = right - left != oldRight - oldLeft;
                if (!layoutManager.collapsed && widthChanged) {
                    view.post(new ViewTask(layoutManager, 2));
                    return;
                }
                return;
            // Any change of position or size, even a shift with the same dimensions, posts
            // DispatchTask 3 for the carousel layout manager.
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                carouselLayoutManager.getClass();
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new DispatchTask(3, carouselLayoutManager));
                    return;
                }
                return;
        }
    }
}
