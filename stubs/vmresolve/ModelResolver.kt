// Shim for Lifecycle's ViewModelProvider (store, factory, extras): getModel(class, key) = get(key, class).
package vmresolve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ModelResolver(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider.create(store, factory, extras)

    @Suppress("UNCHECKED_CAST")
    fun getModel(modelClass: KClass<*>, key: String): ViewModel = provider.get(key, modelClass as KClass<ViewModel>)
}
