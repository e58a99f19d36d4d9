package labelstate

import errors.LabelError
import labels.LabelSelection

/** The label picker's state: its screen, the last add error, and the last label chosen for a selection. */
class LabelPickerState(@JvmField val screen: Any) {
    @JvmField var errorType: LabelError? = null
    @JvmField var lastSelection: LabelSelection? = null
    @JvmField var lastLabelName: String? = null

    companion object {
        @JvmStatic
        fun recordLabel(state: LabelPickerState, selection: LabelSelection?, labelName: String?) {
            state.lastSelection = selection
            state.lastLabelName = labelName
        }
    }
}
