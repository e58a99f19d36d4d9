package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The views of fragment_label_top: root, the empty-state group, the list, the refresh layout and
 * the network error text. The state coroutines read them as loadingGroup/recyclerView/swipeRefresh/
 * messageText.
 */
class FragmentLabelTopBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val labelStateGroup: Group,
    @JvmField val labelTopRecyclerView: RecyclerView,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
    @JvmField val networkErrorView: TextView,
) {
    @JvmField val loadingGroup: View = labelStateGroup
    @JvmField val recyclerView: View = labelTopRecyclerView
    @JvmField val swipeRefresh: View = swipeRefreshLayout
    @JvmField val messageText: View = networkErrorView
}
