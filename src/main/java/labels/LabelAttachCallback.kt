package labels

/** What the label-attach job reports back to the screen that started it. */
interface LabelAttachCallback {
    suspend fun onShowProgress()
    suspend fun onHideProgress()
    suspend fun showFailureDialog()
    suspend fun onAuthError(message: String)
    suspend fun onAttachFinishedWithErrors(result: LabelAttachResult, labelName: String)
    fun onAttachFinished(result: LabelAttachResult, labelName: String)
}
