package dialog

/** The app's message dialog under the name the contacts-restore files use. */
typealias MessageDialog = app.cloud.callback.ConfirmDialogFragment

/** How the message dialog's text is given (RESOURCE or STRING), under the name those files use. */
typealias MessageType = app.cloud.callback.MessageSource
