// Shim: androidx.core.graphics.Insets under the name one file uses.
package insets

typealias EdgeInsets = androidx.core.graphics.Insets
