package backup2

/** A host told of actions the file list starts or ends (LabelSynoRioActivity, the home screen). */
interface ActionListener {
    /** A download of the selected files starts. */
    fun onStartDownload()

    /** The list's label has changed or is gone; the host returns to the label top. */
    fun returnLabelChanged()
}
