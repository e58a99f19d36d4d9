/*
 * Builds each preview page as a bare FrameLayout whose generated id is saved and restored, so the
 * container keeps the same id when the fragment is recreated. A photo page or a movie page is
 * committed into that container under a fixed tag, once per view creation. The host listener is
 * picked up on attach and dropped on detach.
 */
package page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.cloud.api.MediaType
import app.decoder.output.MoviePreviewFragment
import app.preview.ImagePreviewFragment

/**
 * One page of the preview pager (args "file_id", "file_type"): holds the photo page
 * (ImagePreviewFragment) or the movie page (MoviePreviewFragment) as its child. [player] is the
 * movie page's player, if one was started.
 */
class PreviewPageFragment : Fragment() {
    /**
     * Set only when the attached context implements PreviewPageListener; any other host leaves it
     * null.
     */
    @JvmField var listener: PreviewPageListener? = null
    private var containerId = View.NO_ID

    /**
     * Null while the child is the photo page or has not been added yet.
     */
    val player: F0.B_2?
        get() = (childFragmentManager.findFragmentByTag(CHILD) as? MoviePreviewFragment)?.player

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        listener = context as? PreviewPageListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The saved id is reused so that the child fragment, which the child FragmentManager
        // restores into a container by id, finds its view again; a fresh id would leave the
        // restored child without a container.
        if (containerId == View.NO_ID) containerId = savedInstanceState?.getInt(CONTAINER_ID, View.NO_ID) ?: View.NO_ID
        // A new id is made only when neither this instance nor saved state has one.
        if (containerId == View.NO_ID) containerId = View.generateViewId()
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child manager has already restored the page under CHILD, so adding
        // another would stack two children.
        if (childFragmentManager.findFragmentByTag(CHILD) != null) return
        val args = requireArguments()
        // Any type other than MOVIE, including a missing or null one, gives the photo page.
        val child: Fragment = if (args.getSerializable("file_type") == MediaType.MOVIE) MoviePreviewFragment() else ImagePreviewFragment()
        child.arguments = Bundle().apply { putString("file_id", args.getString("file_id")) }
        // commitNow adds the child before this method returns, so player can find it at once.
        childFragmentManager.beginTransaction().replace(view.id, child, CHILD).commitNow()
    }

    companion object {
        private const val CHILD = "page"
        private const val CONTAINER_ID = "container_id"

        /**
         * With a null fileType the page shows the photo page.
         */
        fun newInstance(fileId: String, fileType: MediaType?): PreviewPageFragment = PreviewPageFragment().apply {
            arguments = Bundle().apply {
                putString("file_id", fileId)
                putSerializable("file_type", fileType)
            }
        }
    }
}
