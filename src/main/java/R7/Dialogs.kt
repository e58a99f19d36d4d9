package R7

// The app's dialogs of app.cloud.callback, under the package LabelSynoRioActivity imports them from.
typealias ConfirmDialogFragment = app.cloud.callback.ConfirmDialogFragment
typealias DialogButtons = app.cloud.callback.DialogButtons
typealias DialogResult = app.cloud.callback.DialogResult
typealias MessageSource = app.cloud.callback.MessageSource
typealias RenameDialogFragment = app.cloud.callback.RenameDialogFragment
