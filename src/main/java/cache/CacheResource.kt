package cache

import selection.SelectionSnapshot

/**
 * The list's selection state: the ids the selection holds, and the ids taken out of it (files
 * already downloaded when a download stopped), which stay out of later selections.
 */
class CacheResource : selection.SelectionState() {
    var selected: MutableSet<String> = LinkedHashSet()
        set(value) { field = value; selectedKeys = value }
    var deselected: MutableSet<String> = LinkedHashSet()
        set(value) { field = value; pendingKeys = value }
    init { selectedKeys = selected; pendingKeys = deselected }
    var listener: Listener? = null
    /** The list's selection tracker (androidx.recyclerview.selection), once the list built it. */
    var w: Any? = null

    // The short names the list fragment saves and restores these under.
    val u get() = selected
    val v get() = deselected
    val selectedIds: Set<String> get() = selectedIds()

    /** The current selection, null when nothing is selected. */
    val snapshot: SelectionSnapshot?
        get() = selectedIds().takeIf { it.isNotEmpty() }?.let { SelectionSnapshot(it) }

    fun selectedIds(): Set<String> = selected - deselected

    /** The ids leave the selection (files deleted, or already downloaded); each id's row is told. */
    fun updateSelected(ids: Set<String>) {
        selected.removeAll(ids)
        ids.forEach { listener?.onItemChanged(it) }
    }

    fun interface Listener {
        fun onItemChanged(id: String)
    }
}
