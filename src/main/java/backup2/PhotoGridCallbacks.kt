/*
 * Forwards the photo list's load events to the download screen. Most callbacks reach the screen
 * through the presenter's view: they stop the swipe-refresh spinner, update progress, notify the
 * adapter of changed items or ranges, and switch between the empty views and the grid.
 */
package backup2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.co.ralsanor.mypocket.cloud.views.SynoRioGridView
import app.synorio.PhotoListCallbacks
import app.synorio.ResponseHandler

class PhotoGridCallbacks(private val host: DownloadPresenter) : ResponseHandler, PhotoListCallbacks {
    override suspend fun requestTag(message: String): Any? {
        // From here on, the local host is the presenter's view and shadows the constructor
        // property.
        val host = host.view
        (host.binding.swipeRefreshLayout as SwipeRefreshLayout).setRefreshing(false)
        // The message is shown as an auth error, and Unit is returned as the result.
        host.showAuthError(message)
        return Unit
    }

    override suspend fun handleResponse(requestedPage: Int): Any? {
        // Passes the page number straight to the progress helper.
        host.view.downloadUIHelper.updateProgress(requestedPage)
        return Unit
    }

    override fun onPageLoaded(page: Int) {
        host.view.adapter.notifyItemChanged(page)
    }

    override fun onRangeChanged(positionStart: Int, itemCount: Int) {
        host.view.adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onStarted() {
        val host = host.view
        (host.binding.swipeRefreshLayout as SwipeRefreshLayout).setRefreshing(false)
        // Scrolling happens only when the grid has an adapter.
        val adapter = (host.binding.synoRioGridView as SynoRioGridView).getAdapter()
        if (adapter != null) {
            val totalCount = host.presenter.totalCount
            // The scroll target is clamped to the last adapter index. With 50 items, a totalCount
            // of 20 scrolls to 20, while 50 or 80 scrolls to 49.
            val position = if (totalCount < adapter.getItemCount()) totalCount else adapter.getItemCount() - 1
            val layoutManager = (host.binding.synoRioGridView as SynoRioGridView).getLayoutManager()
            // The cast throws ClassCastException if the grid uses any other layout manager.
            val gridLayoutManager = layoutManager as GridLayoutManager
            gridLayoutManager.scrollToPositionWithOffset(position, 0)
        }

        (host.binding.messageTextView as TextView).setVisibility(View.GONE)
        (host.binding.emptyImageView as ImageView).setVisibility(View.GONE)
        (host.binding.emptyTitleTextView as TextView).setVisibility(View.GONE)
        (host.binding.emptyDescriptionTextView as TextView).setVisibility(View.GONE)
        (host.binding.synoRioGridView as SynoRioGridView).setVisibility(View.VISIBLE)

        // The grid is made visible before the adapter refreshes and the selection listener hears
        // that loading finished.
        host.adapter.refresh()
        host.selectionListener?.onLoadFinished()
    }

    override fun onFilesLoaded(fileIds: Set<String>) {
        // Here host is still the presenter, not its view, because this method does not shadow it.
        val cache = host.selectionState
        // The loaded files that are selected are notified, so their cells show it: {a,b} loaded
        // with {b,c} selected notifies b only.
        for (item in fileIds intersect cache.selected) {
            cache.listener?.onItemChanged(item)
        }
    }

    override fun onResultReceived(throwable: ErrorType, latestSyncTime: Boolean, errorCode: String) {
        val host = host.view
        (host.binding.swipeRefreshLayout as SwipeRefreshLayout).setRefreshing(false)
        // Error code MPRS1067E only changes the return label. Otherwise the empty view changes
        // only for NETWORK or SERVER errors when latestSyncTime is false.
        if (errorCode == "MPRS1067E") {
            host.actionListener?.returnLabelChanged()
        } else if (!latestSyncTime && (throwable == ErrorType.NETWORK || throwable == ErrorType.SERVER)) {
            host.updateEmptyView(throwable)
        }
    }

    override fun onCancelled() {
        val host = host.view
        (host.binding.swipeRefreshLayout as SwipeRefreshLayout).setRefreshing(false)
        // A cancelled load always shows the EMPTY state.
        host.updateEmptyView(ErrorType.EMPTY)
        host.selectionListener?.onLoadFinished()
    }

    override fun onFinished() {
        // Only refreshes the adapter and leaves the spinner and the empty views as they are.
        host.view.adapter.refresh()
    }
}
