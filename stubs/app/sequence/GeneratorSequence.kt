package app.sequence

/** kotlin.sequences.GeneratorSequence (private in the stdlib): the sequence SequenceIterator walks. */
class GeneratorSequence<T : Any>(val getInitialValue: () -> T?, val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
