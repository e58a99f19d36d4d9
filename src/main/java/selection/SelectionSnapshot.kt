package selection

/** The ids selected at one moment. */
class SelectionSnapshot(val ids: Set<String>)
