/*
 * The outcomes RenameDialogFragment.sendResult receives; DialogClickListener sends only OK.
 */
package app.cloud.callback;

public enum DialogResult {
    OK,
    CANCEL
}
