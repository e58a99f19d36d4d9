package app.ui;

/**
 * The layout passes PlayerControlViewLayoutManager posts: kind 1 = updateLayoutForSizeChange,
 * kind 2 = onLayoutWidthChanged.
 */
public final class ViewTask implements Runnable {
    public final ControlsLayoutManager layoutManager;
    public final int kind;

    public ViewTask(ControlsLayoutManager layoutManager, int kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both passes are empty here; Media3's re-lay out the controls.
        if (kind == 1) {
            layoutManager.updateLayoutForSizeChange();
        } else {
            layoutManager.onLayoutWidthChanged();
        }
    }
}
