package ui;

/**
 * Holds the progress dialog that ProgressDialogTask shows and hides and ProgressDialogObserver
 * brings back in onStart: the dialog (null when none), its colour and the FragmentManager.
 */
public final class BackPressHandler {
    public Object dialog;
    public final int colorId;
    public final Object fragmentManager;

    public BackPressHandler(Object fragmentManager, int colorId) {
        this.fragmentManager = fragmentManager;
        this.colorId = colorId;
    }
}
