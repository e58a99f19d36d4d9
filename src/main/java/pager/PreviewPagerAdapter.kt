package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.preview.PreviewPresenter
import page.PreviewPageFragment

/**
 * The preview pager's pages, one per file of the data source. A page whose file is not loaded yet
 * gets an item id of its own, so it is made again once the file arrives.
 */
class PreviewPagerAdapter(private val presenter: PreviewPresenter, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = presenter.dataSource.count()

    override fun getItemId(position: Int): Long {
        val name = presenter.dataSource.getFile(position)?.fileName
        return if (name.isNullOrEmpty()) -1L - position else name.hashCode().toLong() and 0xffffffffL
    }

    override fun containsItem(itemId: Long): Boolean =
        (0 until itemCount).any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment {
        val item = presenter.dataSource.getFile(position)
        return PreviewPageFragment.newInstance(item?.fileName ?: "", item?.fileType)
    }
}
