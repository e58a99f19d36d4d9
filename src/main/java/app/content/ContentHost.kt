package app.content

/** A screen the picker controller closes when it is done. */
interface ContentHost {
    fun finish()
}
