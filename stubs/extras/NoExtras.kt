// Shim: Lifecycle's CreationExtras.Empty under the name one file uses.
package extras

object NoExtras {
    @JvmField val EMPTY: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
