package search

import app.synorio.SynoRioListSource

/** What the preview pages through: the feed query of one of the lists (see data.*Condition). */
interface SearchCondition {
    /** The list source giving the same pages as the list the preview was opened from. */
    fun source(): SynoRioListSource
}
