package backup2

/** A host told how many files of its list are selected. */
interface SelectionCountListener {
    fun setSelectedCount(count: Int)
}
