package labels

/** The files a label is attached to: the primary list and the secondary one. */
class LabelSelection(@JvmField val primaryItems: List<Any?>, @JvmField val secondaryItems: List<Any?>)

/**
 * The label picker's callbacks (androidx.lifecycle.U_2 as its delegate): f hide and k show the
 * progress, o the add-error dialog, q an auth error, r the attach result, s the label chosen.
 */
interface LabelScreenCallbacks {
    suspend fun f()
    suspend fun k()
    suspend fun o()
    suspend fun q(message: String?)
    suspend fun r(selection: LabelSelection, labelName: String?)
    fun s(selection: LabelSelection?, labelName: String)
}
