package backup2

/**
 * A host told of the file list's selection and loading (SynoRioListFragment, PhotoGridCallbacks,
 * DownloadPresenter, ResultCallback and ResultEventHandler call it through the fragment).
 */
interface SelectionListener {
    /** The number of files now selected. */
    fun onSelectionCountChanged(count: Int)

    /** The list's contents changed (a download ended, files were removed): menus follow. */
    fun update()

    /** Selection mode ends (e.g. after a finished download); the host is an activity, so not finish(). */
    fun finishActionMode()

    /** The selection was dropped (e.g. after files were deleted). */
    fun clearSelection()

    /** A dialog's result (label attached, share closed) changed what the host shows. */
    fun onChanged()

    /** A page of files finished loading. */
    fun onLoadFinished()
}
