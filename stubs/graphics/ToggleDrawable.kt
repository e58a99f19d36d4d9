// Shim: the toggle's up indicator drawable (a plain Drawable) under the name one file uses.
package graphics

typealias ToggleDrawable = android.graphics.drawable.Drawable
