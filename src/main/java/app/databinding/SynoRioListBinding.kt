package app.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.co.ralsanor.mypocket.cloud.views.SynoRioGridView

/**
 * The views of the photo/movie list layout (2131558495). The grid's callbacks read the same views
 * under other names (swipeRefreshLayout, messageTextView, emptyImageView, ...). [kind] is the
 * merged binding's selector and is not used.
 */
class SynoRioListBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val emptyIcon: ImageView,
    @JvmField val emptyTitle: TextView,
    @JvmField val emptyMessage: TextView,
    @JvmField val statusText: TextView,
    @JvmField val synoRioGridView: SynoRioGridView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    kind: Int,
) {
    val swipeRefreshLayout: SwipeRefreshLayout get() = swipeRefresh
    val messageTextView: TextView get() = statusText
    val emptyImageView: ImageView get() = emptyIcon
    val emptyTitleTextView: TextView get() = emptyTitle
    val emptyDescriptionTextView: TextView get() = emptyMessage
}
