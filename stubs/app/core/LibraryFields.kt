// Shims: members the merged code reads on real library classes under their short names:
// ActionMenuView.U / .P (the private item-click listener and menu-builder callback, by reflection)
// and Tink's shaded ByteString.r() = toByteArray().
package app.core

import androidx.appcompat.widget.ActionMenuView
import com.google.crypto.tink.shaded.protobuf.ByteString

private fun ActionMenuView.field(name: String): Any? =
    ActionMenuView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal val ActionMenuView.U: Any?
    get() = field("mOnMenuItemClickListener")

internal val ActionMenuView.P: menu.MenuModeCallback?
    get() = field("mMenuBuilderCallback") as? menu.MenuModeCallback

internal fun ByteString.r(): ByteArray = toByteArray()
