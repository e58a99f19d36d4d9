package app.account

import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/** What TaggedHolder.bind (kind 27) holds, typed as the screens use it: the title and the toolbar. */
class ToolbarBinding(holder: TaggedHolder) {
    val primary: TextView = holder.primary as TextView
    val secondary: Toolbar = holder.secondary as Toolbar
}
