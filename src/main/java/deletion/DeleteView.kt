package deletion

/** The delete-confirmation screen as DeletePresenter drives it (it casts to the activity for the rest). */
interface DeleteView
