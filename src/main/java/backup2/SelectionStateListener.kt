package backup2

/** A host whose menu follows the list's contents (e.g. hides "organise" for an empty list). */
interface SelectionStateListener {
    fun updateMenuVisibility()
}
