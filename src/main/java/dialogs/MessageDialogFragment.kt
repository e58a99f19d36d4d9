package dialogs

/** The app's message dialog (title, message, buttons from its arguments) under the name one file uses. */
typealias MessageDialogFragment = app.cloud.callback.ConfirmDialogFragment
