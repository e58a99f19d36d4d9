// Shims: Lifecycle's ViewModel, ViewModelStore and ViewModelProvider.Factory under their obfuscated names.
package androidx.lifecycle

typealias S_2 = ViewModel
typealias V_2 = ViewModelStore
typealias T_2 = ViewModelProvider.Factory
