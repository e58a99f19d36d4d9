package common

/**
 * The label-attach screen's state: first = the screen, second = what it attaches from; the last
 * result and label name are kept for the screen to read once the job ends.
 */
class Holder(@JvmField val first: Any?, @JvmField val second: Any?) {
    @JvmField var lastResult: labels.LabelAttachResult? = null
    @JvmField var lastLabelName: String? = null

    companion object {
        /** Records the finished job's result and the label it attached. */
        @JvmStatic
        fun applyResult(holder: Holder, result: labels.LabelAttachResult, labelName: String) {
            holder.lastResult = result
            holder.lastLabelName = labelName
        }
    }
}
