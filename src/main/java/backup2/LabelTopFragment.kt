/*
 * Shows one tab's labels, category or face, in a swipe-to-refresh list. Loading runs
 * presenter.loadLabels on Dispatchers.IO, and the outcome reaches the views through callbacks that
 * switch back to Main. binding exists only between onCreateView and onDestroyView. needReload and
 * the network-error view's visibility decide whether onResume loads again. onSaveInstanceState
 * stores the repository's entries, the scroll position and both flags, and onViewCreated restores
 * from them instead of fetching. Opening a label starts LabelSynoRioActivity; an OK result marks
 * the list for reload and shows a snackbar.
 */
package backup2

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.LabelTopEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.billing.ChildViewHelper
import app.category.CacheRepository
import app.cloud.callback.DialogResult
import app.cloud.callback.RenameDialogFragment
import app.media.local.DisplayedLabel
import app.news.NewsAdapter
import app.preview.BackPressHandler
import databinding.FragmentLabelTopBinding
import com.google.android.material.snackbar.Snackbar
import fastscroll.LabelDecoration
import fastscroll.LabelPopupStyle
import fastscroll.LabelScrollAnimator
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.preview.LabelClickHandler
import scrollhelper.LabelTouchHelper
import viewutil.ViewUtils
import backup2.BackupTab as ScreenType

class LabelTopFragment : fragment.BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    var showNetworkError = true
    /**
     * When true, the next onResume reloads. It is set by showLabelSnackBar and carried across
     * recreation in the saved state.
     */
    var needReload = true
    /** Cleared once content has shown (ContentStateCoroutine); an error then leaves the list in place. */
    @JvmField var firstLoad = true
    @JvmField
    var binding: FragmentLabelTopBinding? = null
    /**
     * Set in onCreate from the "screen_type" argument, so it must not be read before onCreate.
     */
    lateinit var screenType: ScreenType
    lateinit var presenter: ChildViewHelper
    lateinit var recyclerViewAdapter: NewsAdapter
    lateinit var childFragmentPagerHolder: BackPressHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        childFragmentPagerHolder =
            BackPressHandler(
                childFragmentManager,
                this,
                0
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, and !! throws when
        // "screen_type" is absent, so both are preconditions for creating this fragment.
        screenType = BundleCompat.getSerializable(requireArguments(), "screen_type", ScreenType::class.java)!!
        // The repository built here is reached later as presenter.secondary, both for saving
        // entries and for restoring them.
        presenter = ChildViewHelper(this@LabelTopFragment, CacheRepository(screenType))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_label_top, container, false)

        // Reports the first required view that is missing from the layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val labelStateGroup = view.findViewById<Group>(R.id.labelStateGroup) ?: missing(R.id.labelStateGroup)
        // These three views are looked up only to check that they exist; they are not kept in the
        // binding.
        view.findViewById<ImageView>(R.id.labelStateImage) ?: missing(R.id.labelStateImage)
        view.findViewById<TextView>(R.id.labelStateMessage) ?: missing(R.id.labelStateMessage)
        view.findViewById<TextView>(R.id.labelStateTitle) ?: missing(R.id.labelStateTitle)
        val labelTopRecyclerView =
            view.findViewById<RecyclerView>(R.id.labelTopRecyclerView) ?: missing(R.id.labelTopRecyclerView)
        val swipeRefreshLayout =
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) ?: missing(R.id.swipeRefreshLayout)
        val networkErrorView = view.findViewById<TextView>(R.id.networkErrorView) ?: missing(R.id.networkErrorView)
        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding =
            FragmentLabelTopBinding(
                root,
                labelStateGroup,
                labelTopRecyclerView,
                swipeRefreshLayout,
                networkErrorView,
            )
        return root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        recyclerViewAdapter =
            NewsAdapter(
                screenType,
                1,
                presenter,
            )

        binding!!.apply {
            labelTopRecyclerView.apply {
                val drawableNormal =
                    context.getDrawable(R.drawable.unsubscribed)
                val drawableSelected =
                    context.getDrawable(R.drawable.subscribed)
                // If the locked drawable cannot be loaded, the selected drawable is used in its
                // place.
                val drawableLocked =
                    ResourcesCompat.getDrawable(this@LabelTopFragment.resources, R.drawable.locked, null)
                        ?: drawableSelected
                LabelDecoration(
                    this,
                    LabelTouchHelper(this),
                    drawableNormal,
                    drawableLocked,
                    LabelPopupStyle.DEFAULT,
                    LabelScrollAnimator(this),
                )
                adapter = recyclerViewAdapter
                layoutManager = LinearLayoutManager(context)
                ViewUtils.attachListener(this, LabelClickHandler(2, this@LabelTopFragment))
            }

            swipeRefreshLayout.apply {
                setOnRefreshListener(this@LabelTopFragment)
                setColorSchemeResources(R.color.lila)
                setProgressBackgroundColorSchemeResource(R.color.tracks)
            }

            // There are three start paths. If an error was showing, it is shown again without
            // loading, and onResume then reloads because the error view is visible. If needReload
            // was saved as true, a fresh load runs. Otherwise the saved list and scroll position
            // are put back into the repository on IO, with the spinner on meanwhile.
            savedInstanceState?.apply {
                if (getBoolean("show_network_error")) {
                    networkErrorView.visibility = View.VISIBLE
                } else {
                    needReload = getBoolean("need_reload")
                    val labelList =
                        BundleCompat.getParcelableArray(this, "label_list", DisplayedLabel::class.java)
                            ?.toList() as List<DisplayedLabel>
                    val scrollPosition = getInt("scroll_position")
                    if (needReload) {
                        loadLabels()
                    } else {
                        swipeRefreshLayout.isRefreshing = true
                        lifecycleScope.launch(Dispatchers.IO) {
                            needReload = false
                            (presenter.secondary as CacheRepository).replaceEntries(labelList, scrollPosition)
                        }
                    }
                }
            } ?: loadLabels()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // runBlocking holds the calling thread until the repository's entries are read, so the
        // list is complete before it goes into outState.
        val labels =
            runBlocking {
                (presenter.secondary as CacheRepository).entries
            }.toTypedArray()
        outState.putParcelableArray("label_list", labels)
        val scrollPosition =
            (binding?.labelTopRecyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        outState.putInt("scroll_position", scrollPosition)
        outState.putBoolean("show_network_error", binding?.networkErrorView?.visibility == View.VISIBLE)
        outState.putBoolean("need_reload", needReload)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point binding is null, and the binding!! uses in onResume, loadLabels and the
        // activity-result callback require a live view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Loads again when the previous attempt left the error view showing or when a reload was
        // requested.
        if (binding!!.networkErrorView.visibility == View.VISIBLE || needReload) {
            loadLabels()
        }
        Analytics.trackScreen(LabelTopFragment::class.java.simpleName)
    }

    override fun onRefresh() {
        loadLabels()
    }

    fun loadLabels() {
        // The spinner is turned on here on the calling thread, before the IO work starts.
        binding!!.swipeRefreshLayout.isRefreshing = true
        lifecycleScope.launch(Dispatchers.IO) {
            presenter.loadLabels()
        }
    }

    fun openLabelSynoRio(
        labelId: String,
        labelName: String,
        screenType: ScreenType,
        requireCreateLabelSnackBar: Boolean,
    ) {
        val intent =
            Intent(activity, LabelSynoRioActivity::class.java).apply {
                putExtra("label_id", labelId)
                putExtra("label_name", labelName)
                putExtra(
                    "screen_type",
                    when (screenType) {
                        ScreenType.CATEGORY -> PhotoListType.CATEGORY

                        ScreenType.FACE -> PhotoListType.FACE
                    },
                )
                // The snackbar extra and the LABEL_TOP event are sent only when the caller asks
                // for the created-label snackbar.
                if (requireCreateLabelSnackBar) {
                    putExtra("require_created_label_snack_bar", true)
                    Analytics.trackEvent(LabelTopEvent.LABEL_TOP)
                }
            }
        when (screenType) {
            ScreenType.CATEGORY -> {
                val bundle = Analytics.createBundle()
                bundle.putString("label_type", Analytics.labelType(labelName))
                Analytics.firebaseAnalytics.logEvent("open_label_synorio_list", bundle)
            }

            ScreenType.FACE ->
                Analytics.trackAnalyticsEvent(
                    AnalyticsEvent.OPEN_FACE_LABEL_PHOTO_LIST,
                )
        }
        // The returned result is delivered to activityLauncher's callback, which calls
        // showLabelSnackBar.
        activityLauncher.launch(intent)
    }

    /**
     * A label's own screen has closed. It answers RESULT_OK whenever its labels or files may have
     * changed, so the list is reloaded on resume and a short note is shown over view.
     */
    fun showLabelSnackBar(view: View, resultCode: Int) {
        // Any result other than OK, including a cancel, leaves needReload as it was and shows no
        // snackbar.
        if (resultCode != Activity.RESULT_OK) return
        needReload = true
        Snackbar.make(view, R.string.labels_updated, Snackbar.LENGTH_SHORT).show()
    }

    // Shows the dialog and registers the entered label name when the user confirms
    suspend fun awaitLabelResult(dialog: RenameDialogFragment) {
        // Suspends until the dialog, shown through parentFragmentManager, gives back both the
        // result and the typed name.
        val (result, labelName) = dialog.awaitResult(parentFragmentManager, this)
        // Only OK creates a label, using the name exactly as the dialog returned it.
        if (result == DialogResult.OK) {
            presenter.createLabel(labelName)
        }
    }

    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Main.immediate runs the callback at once when the caller is already on Main.
            // binding!! requires that the view still exists when the result arrives.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                showLabelSnackBar(binding!!.labelTopRecyclerView, it.resultCode)
            }
        }
}
