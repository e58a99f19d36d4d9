// Stand-ins for a Dagger-style module and the provider reading its n-th binding (used by one merged class).
package modules

import providers.ValueProvider

class AppModule(@JvmField val bindings: Array<Any?>)

class ModuleProvider(private val module: AppModule, private val index: Int) : ValueProvider {
    override fun get(): Any? = module.bindings.getOrNull(index)
}
