package app.fileshare

suspend fun FileShareDialogFragment.contractInput(
) {
    // Sends the field's text unchanged; an empty input is submitted too.
    this.presenter.submit((this.binding.first as android.widget.EditText).text.toString())
}

/** The coroutine body Java and Kotlin callers build as SubmitContractInput(...) (its completion argument goes unused): runs contractInput. */
class SubmitContractInput(private val fragment: FileShareDialogFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.contractInput()
    }
}
