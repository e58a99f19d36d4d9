package backup2

/** A host that opens its selection action mode with the given count selected. */
interface ActionModeStarter {
    fun startActionMode(count: Int)
}
