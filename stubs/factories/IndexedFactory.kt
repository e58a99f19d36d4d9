// Stand-in for a Dagger-style factory combining three providers, picked by index.
package factories

import providers.ValueProvider

class IndexedFactory(private val a: ValueProvider, private val b: ValueProvider, private val c: ValueProvider, private val index: Int) : ValueProvider {
    override fun get(): Any? = listOf(a.get(), b.get(), c.get(), index)
}
