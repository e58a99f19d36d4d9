package selection

import backup2.DownloadPresenter

/**
 * Change callback of the list's selection, by kind (1: the download presenter's own), an observer
 * of the list's selection tracker: the presenter's selection follows the tracker's, and the hosts
 * hear the new count (the picker and the label screen enable their menus with it).
 */
class OnChangeCallback(val kind: Int, val owner: Any) : I1.x_2() {
    override fun onItemStateChanged(key: Any, selected: Boolean) {
        val selection = (owner as DownloadPresenter).selectionState.selected
        if (selected) selection.add(key as String) else selection.remove(key)
    }

    override fun onSelectionChanged() {
        val presenter = owner as DownloadPresenter
        val count = presenter.selection.selectedIds.size
        presenter.view.pickerListener?.setSelectedCount(count)
        presenter.view.selectionListener?.onSelectionCountChanged(count)
    }
}
