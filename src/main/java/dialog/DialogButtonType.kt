package dialog

/** The confirm dialog's buttons under the name the backup uses. */
typealias DialogButtonType = app.cloud.callback.DialogButtons
