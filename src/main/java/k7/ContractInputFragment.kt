package k7

/** A host whose selection action mode can be closed from the list. */
interface ContractInputFragment {
    fun finishActionMode()
}
