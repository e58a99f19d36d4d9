package app.deleteconfirmation.presenter

/** The delete-confirmation screen, under the name DeletePresenter takes it by. */
typealias DeleteConfirmationView = deletion.DeleteView
