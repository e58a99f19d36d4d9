/*
 * Iterates a GeneratorSequence lazily. The first value comes from getInitialValue, each later one
 * from getNextValue applied to the one before, and a null ends iteration. The state code tracks
 * the buffered value, so hasNext and next can be called in any mix.
 */
package app.sequence

class SequenceIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null

    // -2: not started, -1: next value needed, 0: exhausted, 1: value ready
    private var state = -2

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            calcNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        } else {
            val result = nextValue
            // Setting -1 keeps nextValue as the seed for the following getNextValue call.
            state = -1

            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }

    private fun calcNext() {
        nextValue = (if (state == -2) sequence.getInitialValue() else sequence.getNextValue(nextValue!!))
        state = if (nextValue == null) 0 else 1
    }
}
