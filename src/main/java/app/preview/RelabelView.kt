package app.preview

/** The relabel screen as its presenter drives it: save is enabled while the choice differs from the start. */
interface RelabelView {
    fun setSaveEnabled(enabled: Boolean)
}
