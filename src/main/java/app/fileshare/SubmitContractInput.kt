package app.fileshare

suspend fun FileShareDialogFragment.contractInput(
) {
    // Sends the field's text unchanged; an empty input is submitted too.
    this.presenter.submit(this.binding.evaluate.text.toString())
}
