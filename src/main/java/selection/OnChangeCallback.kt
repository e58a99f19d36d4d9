package selection

/** Change callback of the list's selection, by kind (1: the download presenter's own). */
class OnChangeCallback(val kind: Int, val owner: Any)
