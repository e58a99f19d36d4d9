/*
 * The two outcomes ConfirmDialogFragment.sendResult receives from ButtonClickListener.
 */
package app.cloud.callback;

public enum DialogAction {
    OK,
    CANCEL
}
