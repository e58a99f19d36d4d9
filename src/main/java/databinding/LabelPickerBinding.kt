package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of fragment_bottom_sheet (the label picker): the root and the label list rv_labels. */
class LabelPickerBinding(val root: ConstraintLayout, val rvLabels: RecyclerView)
