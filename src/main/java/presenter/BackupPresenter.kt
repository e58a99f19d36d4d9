package presenter

import android.view.View

/** A list item's binding: its root view (the item view of BackupItemViewHolder). */
class BackupPresenter(@JvmField val root: View) {
    /** Nothing is loaded ahead for an item; the holder binds it directly. */
    suspend fun load(): Any? = null
}
