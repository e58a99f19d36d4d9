package app.deleteconfirmation.presenter

import backup2.SelectMode
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile

/**
 * The delete screen's files as the grid adapter's source: a fixed, fully loaded list shown for
 * confirmation only, so nothing is selected, paged in or disabled.
 */
class SynoRioSource(private val files: List<SynoRioFile>) : backup2.SynoRioSource {
    override fun containsFile(synoRioFile: SynoRioFile): Boolean = false

    override fun getNavigation(): SelectMode = SelectMode.NONE

    override fun getFile(position: Int): SynoRioFile? = files.getOrNull(position)

    override fun getCount(): Int = files.size

    override fun isSelectionMode(): Boolean = false

    override fun select(position: Int) {}

    override fun toggleFile(synoRioFile: SynoRioFile): Boolean = true
}
