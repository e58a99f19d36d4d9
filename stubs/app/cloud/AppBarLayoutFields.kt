// Shim: AppBarLayout's private inset state (A = lastInsets, O = statusBarForeground, topInset =
// getTopInset()) as the merged insets listener reads it; reached by reflection, since Material
// keeps them private.
package app.cloud

import com.google.android.material.appbar.AppBarLayout

private fun field(name: String) = AppBarLayout::class.java.getDeclaredField(name).apply { isAccessible = true }

internal var AppBarLayout.A: S.y0_2?
    get() = (field("lastInsets").get(this) as androidx.core.view.WindowInsetsCompat?)?.let { S.y0_2.of(it) }
    set(value) = field("lastInsets").set(this, value)

internal val AppBarLayout.O: Any?
    get() = field("statusBarForeground").get(this)

internal val AppBarLayout.topInset: Int
    get() = AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }.invoke(this) as Int
