/*
 * A fragment that shows one screen's grid of cloud photos or movies: plain photo or movie lists, a
 * label's photos, face search results, or a year-and-month search result. It also lets the user
 * select items to download, share, delete or relabel. onAttach takes the host's listeners and
 * builds the progress and task helpers, and onCreateView binds the views. onViewCreated picks a
 * list source from "screen_type", builds the presenter, adapter, scroll and selection wiring,
 * restores saved selection, then starts the first load or redraws loaded data. onPause and
 * onSaveInstanceState capture the first visible position, the page of items around it and the
 * selection sets, which onViewCreated and the host read back. Selection state lives in the
 * presenter's selectionHelper and is shared by the tracker, toggleSelection, clearSelection and
 * the action methods.
 */
package backup2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.Analytics
import app.auth.AuthError
import app.cloud.api.MediaType
import app.cloud.body.TaskHolder
import app.databinding.SynoRioListBinding
import app.dialog.BackPressHandler
import app.fileshare.MediaViewMode
import app.media.local.ListArchiveData as SynoRioListState
import app.synorio.CloudFileRepository
import app.synorio.FaceSearchFlow
import app.synorio.LabelAction
import app.synorio.PageSelection
import app.synorio.SynoRioListFlow
import app.synorio.SynoRioListSource
import app.synorio.SynoRioListWorker
import app.synorio.PhotoPageLoader
import app.synorio.TagSynoRioListWorker
import app.auth.ErrorResponseHandler
import backup2.ResultCallback as ActivityResultHandler
import backup2.ResultEventHandler as FragmentResultHandler
import backup2.ItemClickHandler as QueryHandler
import app.preview.LabelClickHandler
import app.preview.ShareDialogFactory
import app.ui.overlay.OverlayHolder
import com.bumptech.glide.Glide
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.deleteconfirmation.DeleteConfirmationActivity
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SynoRioListFragment : fragment.BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    var _binding: SynoRioListBinding? = null

    /**
     * Throws NullPointerException outside the window from onCreateView until onDestroyView clears
     * _binding.
     */
    val binding get() = _binding!!

    /**
     * Read from the "screen_type" argument in onViewCreated; mediaType, updateEmptyView and
     * toggleSelection branch on it, and touching it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenType: ScreenType

    /**
     * Built in onViewCreated. clearSelection and setSelectionMode call adapter.d() after a mode
     * change.
     */
    lateinit var adapter: SynoRioAdapter

    /**
     * Built only in onViewCreated, and only after a list source was found. A search screen with
     * year or month 0 returns before this, which is why onPause and onSaveInstanceState first
     * check isInitialized.
     */
    lateinit var presenter: DownloadPresenter

    /**
     * Rebuilt on every onAttach. startAction starts downloads through it, and onPause dismisses
     * its progress dialog.
     */
    lateinit var downloadUIHelper: TaskHolder

    /**
     * The host activity if it implements SelectionCountListener, else null; cleared again in
     * onDetach.
     */
    var pickerListener: SelectionCountListener? = null

    /**
     * Notified through onStartDownload when startAction begins a download; null when the host does
     * not implement ActionListener.
     */
    @JvmField
    var actionListener: ActionListener? = null

    /**
     * Receives the selected count from toggleSelection; null when the host does not implement
     * SelectionListener.
     */
    @JvmField
    var selectionListener: SelectionListener? = null

    /**
     * Uses the child fragment manager; showProgress shows and hides its dialog around suspending
     * work such as detachFromLabel.
     */
    lateinit var progressDialogHelper: BackPressHandler

    /**
     * Registered as a field initializer, since AndroidX requires registerForActivityResult before
     * the fragment is created. Each launcher pairs a ResultCallback with its own kind number (0,
     * 1, 2).
     */
    val resultLauncher = registerForActivityResult(g.a(2), ActivityResultHandler(this, 0))

    val alternateResultLauncher = registerForActivityResult(g.a(1), ActivityResultHandler(this, 1))

    /**
     * Launched by startDelete; the delete screen's result comes back to ResultCallback kind 2.
     */
    val extraResultLauncher = registerForActivityResult(g.a(2), ActivityResultHandler(this, 2))

    // The names DownloadPresenter and PhotoGridCallbacks use: the download UI helper and the
    // storage permission request.
    val downloadUiHelper get() = downloadUIHelper

    val settingsLauncher get() = alternateResultLauncher

    /**
     * The three result listeners are set in onCreate, so they are in place again after the
     * fragment is recreated. Each key must match the one its dialog sends with, and each
     * ResultEventHandler gets a kind 0, 1 or 2 matching its key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("LabelPickerDialogFragment_request_key", FragmentResultHandler(this, 0) as (String, Bundle) -> Unit)
        setFragmentResultListener("DownloadProgressDialog_request_key", FragmentResultHandler(this, 1) as (String, Bundle) -> Unit)
        setFragmentResultListener("ShareDialog_request_key", FragmentResultHandler(this, 2) as (String, Bundle) -> Unit)
    }

    /**
     * Binds the views by hand. Before each lookup missingId is set to the id being looked up, so
     * the first view absent from the layout is the one named in the thrown message. The root must
     * be a ConstraintLayout or the cast throws ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_syno_rio_list, container, false)
        var missingId = R.id.empty_icon
        val emptyIcon = d3.a.m(view, R.id.empty_icon) as ImageView?
        if (emptyIcon != null) {
            missingId = R.id.empty_title
            val emptyTitle = d3.a.m(view, R.id.empty_title) as TextView?
            if (emptyTitle != null) {
                missingId = R.id.empty_message
                val emptyMessage = d3.a.m(view, R.id.empty_message) as TextView?
                if (emptyMessage != null) {
                    missingId = R.id.message_text
                    val statusText = d3.a.m(view, R.id.message_text) as TextView?
                    if (statusText != null) {
                        missingId = R.id.syno_rio_grid
                        val synoRioGridView = d3.a.m(view, R.id.syno_rio_grid) as jp.co.ralsanor.mypocket.cloud.views.SynoRioGridView?
                        if (synoRioGridView != null) {
                            missingId = R.id.swipe_refresh
                            val swipeRefresh = d3.a.m(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                val root = view as ConstraintLayout
                                _binding = SynoRioListBinding(
                                    root,
                                    emptyIcon,
                                    emptyTitle,
                                    emptyMessage,
                                    statusText,
                                    synoRioGridView,
                                    swipeRefresh,
                                    13,
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with no empty_title in the
        // layout, missingId still holds R.id.empty_title and the exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The view is gone but the fragment may live on, for instance on the back stack, so the
     * binding is dropped and binding would throw until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Drops the host references taken in onAttach so a detached fragment holds no activity.
     */
    override fun onDetach() {
        super.onDetach()
        pickerListener = null
        actionListener = null
        selectionListener = null
    }

    /**
     * Runs only when onViewCreated built a presenter. It records the first visible item, stores
     * the page around it in BackupActivity for photo and movie screens, cancels any running
     * download and dismisses its progress dialog.
     */
    override fun onPause() {
        super.onPause()
        if (!::presenter.isInitialized) return
        presenter.firstVisiblePosition =
            (binding.synoRioGridView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        if (activity is BackupActivity) {
            // The list is kept in pages of this size
            val pageSize = PageSelection.PAGE_LIMIT
            val list = presenter.repository.synoRioList
            val position = presenter.firstVisiblePosition
            val size = list.size
            val page = position / pageSize
            var start = page * pageSize
            val pageEnd = pageSize * (page + 1) - 1
            // findFirstVisibleItemPosition gives -1 for an empty grid, and Kotlin integer division
            // truncates toward zero, so with a page size above 1 page is 0 and start is already 0;
            // the clamp keeps start non-negative for any position.
            if (start < 0) {
                start = 0
            }
            // end is the smaller of the page end and the last index. For an empty list end is -1,
            // so subList(0, 0) yields an empty page.
            var end = size - 1
            if (pageEnd <= end) {
                end = pageEnd
            }
            val subList = list.subList(start, end + 1)
            // ListArchiveData, here called SynoRioListState, holds the position, a copied page,
            // its start and end indexes and the full list size.
            val listState = SynoRioListState(presenter.firstVisiblePosition, subList.toList(), start, end, size)
            // Only PHOTO and MOVIE have a slot in BackupActivity; other screen types store
            // nothing.
            when (screenType) {
                ScreenType.PHOTO -> {
                    (activity as BackupActivity).photoState = listState
                }
                ScreenType.MOVIE -> {
                    (activity as BackupActivity).movieState = listState
                }
                else -> {}
            }
        }
        // The coroutine captures this presenter instance, not the property. A running download is
        // cancelled as a BACKGROUND one, so its end shows the failed dialog, not the user-cancel note.
        val currentPresenter = presenter
        lifecycleScope.launch {
            backgroundDispatchContinuation(currentPresenter)
        }
        // The dialog is dismissed and the helper's reference dropped, so no dialog from the paused
        // screen is left attached.
        val helper = currentPresenter.fragment.downloadUIHelper
        helper.progressDialog?.dismiss()
        helper.progressDialog = null
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreenView(SynoRioListFragment::class.java.simpleName)
    }

    /**
     * Saves nothing when no presenter exists. The position comes from the live grid when a view
     * exists, else from the value onPause stored, and is paired with the same page window that
     * onPause computes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (!::presenter.isInitialized) return
        val index = _binding?.let { (it.synoRioGridView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() }
            ?: presenter.firstVisiblePosition
        outState.putInt("Position", index)
        val pageSize = PageSelection.PAGE_LIMIT
        val list = presenter.repository.synoRioList
        val size = list.size
        val page = index / pageSize
        var start = page * pageSize
        var end = pageSize * (page + 1) - 1
        if (start < 0) {
            start = 0
        }
        val last = size - 1
        // Same clamp as in onPause, written the other way round: end becomes the last index when
        // the page reaches past the list.
        if (end > last) {
            end = last
        }
        val subList = list.subList(start, end + 1)
        // Only the page around the position is saved, with its start and end and the full
        // FileCount, not the whole list.
        outState.putParcelableArray("List", subList.toTypedArray())
        outState.putInt("FileCount", size)
        outState.putInt("Start", start)
        outState.putInt("End", end)
        val selectionHelper = presenter.selectionHelper
        // The selection bundle is written only when a tracker exists and has entries.
        val tracker = selectionHelper.w as I1.c_2?
        if (tracker != null) {
            val selection = tracker.a
            if (!selection.isEmpty()) {
                // The key and the "type" and "entries" fields match what onViewCreated reads back
                // with the same prefix and the same tracker field.
                val key = "androidx.recyclerview.selection:" + tracker.i
                val selectionState = Bundle()
                // The type is recorded as String's canonical name; onViewCreated restores entries
                // only when the saved type equals it.
                selectionState.putString("androidx.recyclerview.selection.type", String::class.java.canonicalName)
                val entries = ArrayList<String>(selection.size)
                entries.addAll(selection.u)
                selectionState.putStringArrayList("androidx.recyclerview.selection.entries", entries)
                outState.putBundle(key, selectionState)
            }
        }
        // Both sets are LinkedHashSets, so the saved arrays keep insertion order; onViewCreated
        // replaces the sets with them.
        outState.putStringArray("selected_list", (selectionHelper.u as LinkedHashSet<String>).toTypedArray())
        outState.putStringArray("disabled_list", (selectionHelper.v as LinkedHashSet<String>).toTypedArray())
        outState.putSerializable("select_mode", presenter.selectMode)
        outState.putInt("deleted_count", presenter.deletedCount)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Analytics.logScreenView(SynoRioListFragment::class.java.simpleName)
        // "screen_type" must be in the arguments, since the !! throws NullPointerException
        // otherwise.
        screenType = com.bumptech.glide.d_2.A(requireArguments(), "screen_type", ScreenType::class.java)!! as ScreenType
        val labelId = requireArguments().getString("labelId")
        // Each screen type maps to a source. TAG_PHOTO and FACE_SEARCH use "labelId", and a search
        // result needs both year and month non-zero; with either 0 the when yields null.
        val source: SynoRioListSource = when (screenType) {
            ScreenType.PHOTO -> {
                SynoRioListWorker(MediaType.PHOTO)
            }
            ScreenType.MOVIE -> {
                SynoRioListWorker(MediaType.MOVIE)
            }
            ScreenType.TAG_PHOTO -> {
                TagSynoRioListWorker(labelId)
            }
            ScreenType.FACE_SEARCH -> {
                FaceSearchFlow(labelId)
            }
            ScreenType.SEARCH_RESULT_PHOTO, ScreenType.SEARCH_RESULT_MOVIE -> {
                val type = mediaType ?: return
                val year = requireArguments().getInt("arg_search_year")
                val month = requireArguments().getInt("arg_search_month")
                if (year != 0 && month != 0) {
                    SynoRioListFlow(type, year, month)
                } else {
                    null
                }
            }
        } ?: return
        // The page loader runs on the view lifecycle's scope, so its loading is cancelled when the
        // view is destroyed while the fragment lives on.
        presenter = DownloadPresenter(
            this,
            PhotoPageLoader(
                viewLifecycleOwner.lifecycleScope,
                source,
                object : app.cloud.SynoRioUpdater {},
            ),
        )
        // On first creation the mode comes from the arguments and after recreation from the saved
        // bundle; in both cases the key must be present or the !! throws.
        presenter.selectMode = if (savedInstanceState == null) {
            com.bumptech.glide.d_2.A(requireArguments(), "select_mode", SelectMode::class.java)!! as SelectMode
        } else {
            com.bumptech.glide.d_2.A(savedInstanceState, "select_mode", SelectMode::class.java)!! as SelectMode
        }
        adapter = SynoRioAdapter(
            context,
            Glide.with(this),
            presenter,
            lifecycleScope,
        )
        // Pull-to-refresh is off while in selection mode, so a swipe cannot reload the list under
        // a selection; clearSelection turns it back on and setSelectionMode turns it off.
        binding.swipeRefresh.apply {
            setOnRefreshListener(this@SynoRioListFragment)
            setColorSchemeResources(
                R.color.primary_color,
            )
            setProgressBackgroundColorSchemeResource(
                R.color.base_background_color,
            )
            isEnabled = !presenter.isSelectionMode
        }
        binding.synoRioGridView.adapter = adapter
        binding.synoRioGridView.addOnScrollListener(J1.k_2(Glide.with(this), adapter, app.cloud.Y_2(17), 20))
        // ItemClickHandler gets this fragment, the label id and kind 0.
        d3.a.x(binding.synoRioGridView, QueryHandler(this, labelId, 0))

        // The OverlayHolder kept under item_click_tag is reused when present, otherwise one is
        // made for the grid; either way LabelClickHandler kind 3 becomes its click listener.
        val clickHandler = LabelClickHandler(3, this)
        val clickGridView = binding.synoRioGridView
        val overlayHolder = clickGridView.getTag(R.id.item_click_tag) as? OverlayHolder
        (overlayHolder ?: OverlayHolder(clickGridView)).onItemClickListener = clickHandler

        // Fast scroller for the grid: divider_last is the thumb when getDrawable returns it, else
        // divider_small is used.
        val scrollGridView = binding.synoRioGridView
        val gridResources = scrollGridView.resources
        val gridContext = scrollGridView.context
        val trackDrawable = g6.l_2.F(gridContext, R.drawable.scroll_track)
        val defaultThumbDrawable = g6.l_2.F(gridContext, R.drawable.divider_small)
        val popupStyle: z8.g_2 = z8.h_2.a
        val customThumbDrawable = ResourcesCompat.getDrawable(gridResources, R.drawable.divider_last, null)
        val thumbDrawable = customThumbDrawable ?: defaultThumbDrawable
        z8.e_2(
            scrollGridView,
            f2.B_2(scrollGridView),
            trackDrawable,
            thumbDrawable,
            popupStyle,
            z8.b_2(scrollGridView),
        )

        // The selection tracker is assembled by hand, only when the helper has no tracker yet.
        val selectionGridView = binding.synoRioGridView
        val selectionHelper = presenter.selectionHelper
        val repository = presenter.repository
        val selectionPredicate = presenter.selectionPredicate
        val selectionObserver = presenter.selectionObserver
        if ((selectionHelper.w as I1.c_2?) == null) {
            val builder = I1.w_2(
                selectionGridView,
                LabelCommandHandler(adapter),
                LabelCommandHandler(selectionGridView),
                X2.k_2(5),
            )
            builder.f = selectionPredicate
            val keyProvider = builder.h
            val tracker = I1.c_2(builder.d, keyProvider, selectionPredicate, builder.e)
            val recyclerView = builder.a
            val scroller = p0.z_2(recyclerView, 2)
            val itemAdapter = builder.b
            I1.h_2(tracker, keyProvider, itemAdapter, scroller)
            itemAdapter.l(tracker.g)
            val autoScroller = I1.z_2(I1.j(recyclerView, false))
            val gestureRouter = I1.i_2()
            val gestureDetector = GestureDetector(builder.c, gestureRouter)
            val touchHandler = I1.k_2(tracker, builder.f, I1.j(recyclerView), autoScroller, builder.g)
            val touchRouter = I1.d_2()
            val gestureTouchListener = I1.d_2(2, gestureDetector)
            val backstopRouter = I1.d_2()
            val backstop = I1.f_2()
            val backstopListener = I1.d_2(0, backstop)
            backstopRouter.g(1, backstopListener)
            // The grid offers each touch to its item touch listeners in the order added:
            // touchRouter first, then the gesture listener, then backstopRouter.
            recyclerView.addOnItemTouchListener(touchRouter)
            recyclerView.addOnItemTouchListener(gestureTouchListener)
            recyclerView.addOnItemTouchListener(backstopRouter)
            // Every selection part is registered with resetManager, and its observer joins the
            // tracker's observers ahead of the presenter's selectionObserver.
            val resetManager = i5.e_2()
            resetManager.u = ArrayList<Any>()
            resetManager.v = I1.r(0, resetManager)
            resetManager.w = I1.s_2(0, resetManager)
            val resetObserver = resetManager.w as I1.s_2?
            j4.n_2.g(resetObserver != null)
            val observers = tracker.b
            observers.add(resetObserver)
            touchRouter.g(0, resetManager.v as I1.r)
            resetManager.B(tracker)
            resetManager.B(builder.g.w as I1.p_2)
            resetManager.B(touchHandler)
            resetManager.B(gestureTouchListener)
            resetManager.B(touchRouter)
            resetManager.B(backstopRouter)
            resetManager.B(backstop)
            resetManager.B(backstopListener)
            // Defaults are filled in only where the builder has none.
            builder.l = builder.l ?: x7.a(4)
            builder.k = builder.k ?: D5.b_2(5)
            builder.m = builder.m ?: U3.e_2(5)
            val motionHandler = I1.y_2(
                tracker,
                builder.h,
                builder.i,
                builder.f,
                A1.f_2(6, touchHandler),
                builder.l,
                builder.k,
                builder.j,
                D3.g_2(3, builder),
                A1.f_2(7, backstop),
            )
            val toolHandlers = gestureRouter.u
            // The same motion handler is registered for every tool type in builder.n, and the
            // pointer handler for every type in builder.o.
            for (toolType in builder.n) {
                toolHandlers.P(toolType, motionHandler)
                touchRouter.g(toolType, touchHandler)
            }
            val pointerHandler = I1.n_2(tracker, builder.h, builder.i, builder.m, builder.k, builder.j)
            for (toolType in builder.o) {
                toolHandlers.P(toolType, pointerHandler)
            }
            touchRouter.g(3, I1.q_2(builder.i, builder.l, null))
            // The tracker is stored in the helper only after all wiring is done; the restore below
            // and later calls find it there.
            selectionHelper.w = tracker
            observers.add(selectionObserver)

            // Restore the selection saved in onSaveInstanceState
            val savedTracker = selectionHelper.w as I1.c_2?
            if (savedTracker != null && savedInstanceState != null) {
                val selectionState = savedInstanceState.getBundle("androidx.recyclerview.selection:" + savedTracker.i)
                if (selectionState != null) {
                    val type = selectionState.getString("androidx.recyclerview.selection.type", null)
                    var restored: I1.u_2? = null
                    if (type != null && type == String::class.java.canonicalName) {
                        val entries = selectionState.getStringArrayList("androidx.recyclerview.selection.entries")
                        if (entries != null) {
                            restored = I1.u_2()
                            restored.u.addAll(entries)
                        }
                    }
                    if (restored != null && !restored.isEmpty()) {
                        for (key in restored.u) {
                            val selection = savedTracker.a
                            if (savedTracker.d.a(key, true) && selection.u.add(key)) {
                                savedTracker.j(key, true)
                            }
                        }
                        val trackerObservers = savedTracker.b
                        for (observerIndex in trackerObservers.size - 1 downTo 0) {
                            (trackerObservers[observerIndex] as I1.x_2).javaClass
                        }
                    }
                }
            }
            // The saved arrays replace the current sets, not merge with them. A missing array
            // leaves its set unchanged.
            if (savedInstanceState != null) {
                val selectedIds = savedInstanceState.getStringArray("selected_list")
                if (selectedIds != null) {
                    val selected = selectionHelper.u as LinkedHashSet<String>
                    selected.clear()
                    selected.addAll(selectedIds)
                }
                val disabledIds = savedInstanceState.getStringArray("disabled_list")
                if (disabledIds != null) {
                    val disabled = selectionHelper.v as LinkedHashSet<String>
                    disabled.clear()
                    disabled.addAll(disabledIds)
                }
            }
        }

        // Arguments are applied first, then saved state; either Bundle may be null.
        presenter.restoreState(arguments)
        presenter.restoreState(savedInstanceState)
        val pageLoader = presenter.repository
        // With nothing loaded, the first page is loaded with the spinner on and the position reset
        // to 0, passing false where refresh passes true. Otherwise the grid is redrawn from the
        // data already loaded.
        if (pageLoader.count == 0) {
            presenter.fragment.binding.swipeRefresh.isRefreshing = true
            presenter.firstVisiblePosition = 0
            pageLoader.scope.launch(Dispatchers.Main) {
                pageLoader.load(false)
            }
        } else {
            presenter.listUpdater.update()
        }
        // After recreation in selection mode, passing null reports the current selected count to
        // the host without selecting another item.
        if (savedInstanceState != null && presenter.isSelectionMode) {
            toggleSelection(null)
        }
    }

    /**
     * Empties both selection sets, clears the tracker, redraws the adapter, returns to
     * SelectMode.NONE and re-enables pull-to-refresh; the counterpart of setSelectionMode.
     */
    fun clearSelection() {
        val selectionHelper = presenter.selectionHelper
        (selectionHelper.u as LinkedHashSet<String>).clear()
        (selectionHelper.v as LinkedHashSet<String>).clear()
        (selectionHelper.w as I1.c_2?)?.c()
        adapter.d()
        presenter.selectMode = SelectMode.NONE
        binding.swipeRefresh.isEnabled = true
    }

    /**
     * Does nothing for label and face screens, whose mediaType is null. The launch runs in
     * GlobalScope, so the download start is not tied to this fragment's lifecycle.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun startAction() {
        val mediaType = mediaType ?: return
        val (selected, disabled) = presenter.splitSelected()
        GlobalScope.launch(Dispatchers.Main) {
            actionListener?.onStartDownload()
            downloadUIHelper.startAction(
                mediaType,
                selected,
                disabled.toList(),
            )
        }
    }

    /** The share sheet for the selected files; a link made comes back under ShareDialog_request_key. */
    fun startShare() {
        // Only a movie media type gives MOVIE_LIST; label and face screens, whose mediaType is
        // null, use PHOTO_LIST.
        val mode = if (mediaType == MediaType.MOVIE) MediaViewMode.MOVIE_LIST else MediaViewMode.PHOTO_LIST
        ShareDialogFactory.newInstance(presenter.selection.selectedIds.toList(), mode).show(parentFragmentManager, "ShareDialog")
    }

    /** The delete screen for the selected files; its result comes back to ResultCallback kind 2. */
    fun startDelete() {
        // Returns for label and face screens. The selected ids are split in two and sent as
        // "file_in_cache" and "file_ids_not_in_cache".
        val mediaType = mediaType ?: return
        val (selected, notLoaded) = presenter.splitSelected()
        extraResultLauncher.launch(
            Intent(requireContext(), DeleteConfirmationActivity::class.java)
                .putExtra("file_in_cache", selected.toTypedArray())
                .putExtra("file_ids_not_in_cache", notLoaded.toTypedArray())
                .putExtra("file_type", mediaType),
        )
    }

    /** Label "0" (files without a label): the selected files get labels chosen in the picker. */
    fun reorganize() {
        // Runs in the fragment's lifecycleScope, so the work is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            listDisplayContinuation(this@SynoRioListFragment)
        }
    }

    /**
     * The label screen's detach mode: the label is taken off the selected files, with the progress
     * shown meanwhile. The files then leave this label's list, so it is loaded again.
     */
    suspend fun detachFromLabel(labelId: String) {
        // The ids are copied into a new set before suspending, so selection changes during the
        // call don't alter the request; an empty selection does nothing.
        val ids = presenter.selection.selectedIds.toSet()
        if (ids.isEmpty()) return
        showProgress(true)
        CloudFileRepository().classifyFiles(ids, labelId, LabelAction.DETACH)
        showProgress(false)
        refresh()
    }

    /**
     * Enters the given mode and turns off pull-to-refresh until clearSelection restores it.
     */
    fun setSelectionMode(selectMode: SelectMode) {
        adapter.d()
        presenter.selectMode = selectMode
        binding.swipeRefresh.isEnabled = false
    }

    /**
     * The host must be an AppCompatActivity; the cast throws otherwise, including when the
     * fragment is detached.
     */
    suspend fun showAuthError(message: String) {
        ErrorResponseHandler().handleAuthErrorInActivity(
            activity as AppCompatActivity,
            AuthError.AUTH_ERROR,
            message,
        )
    }

    /**
     * Each `as?` yields null for an interface the host lacks. The helpers are rebuilt on every
     * attach, after super.onAttach, so requireActivity() succeeds.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pickerListener = context as? SelectionCountListener
        actionListener = context as? ActionListener
        selectionListener = context as? SelectionListener

        progressDialogHelper = BackPressHandler(
            childFragmentManager,
            this,
            R.color.progress_color,
        )
        downloadUIHelper = TaskHolder(
            parentFragmentManager,
            requireActivity().window,
            this,
            resources,
        )
    }

    /**
     * Null for TAG_PHOTO and FACE_SEARCH, which makes startAction and startDelete return early.
     * Search results map to the same types as the plain lists.
     */
    val mediaType: MediaType?
        get() = when (screenType) {
            ScreenType.PHOTO -> {
                MediaType.PHOTO
            }
            ScreenType.MOVIE -> {
                MediaType.MOVIE
            }
            ScreenType.TAG_PHOTO -> {
                null
            }
            ScreenType.FACE_SEARCH -> {
                null
            }
            ScreenType.SEARCH_RESULT_PHOTO -> {
                MediaType.PHOTO
            }
            ScreenType.SEARCH_RESULT_MOVIE -> {
                MediaType.MOVIE
            }
        }

    /**
     * Called by the SwipeRefreshLayout when the user pulls down.
     */
    override fun onRefresh() {
        refresh()
    }

    /**
     * Shows the spinner, resets the saved position to 0, passes the loader scope's context to
     * p8.D_2.f, then reloads from the start on the main thread with load(true).
     */
    fun refresh() {
        presenter.fragment.binding.swipeRefresh.isRefreshing = true
        presenter.firstVisiblePosition = 0
        val pageLoader = presenter.repository
        p8.D_2.f(pageLoader.scope.coroutineContext)
        pageLoader.scope.launch(Dispatchers.Main) {
            pageLoader.load(true)
        }
    }

    suspend fun showProgress(isShow: Boolean) {
        if (isShow) {
            progressDialogHelper.showProgressDialog()
        } else {
            progressDialogHelper.hideProgressDialog()
        }
    }

    /**
     * The grid is hidden in every case. LOADING and NETWORK_ERROR show only the status text. EMPTY
     * sets the icon and texts per screen type; search results show a status line instead, and the
     * other types show icon and title with the status text hidden.
     */
    fun updateEmptyView(state: EmptyState) {
        when (state) {
            EmptyState.LOADING -> {
                binding.statusText.setText(R.string.loading)
                binding.statusText.isVisible = true
                binding.emptyIcon.isVisible = false
                binding.emptyTitle.isVisible = false
                binding.emptyMessage.isVisible = false
            }
            EmptyState.NETWORK_ERROR -> {
                binding.statusText.setText(R.string.network_error)
                binding.statusText.isVisible = true
                binding.emptyIcon.isVisible = false
                binding.emptyTitle.isVisible = false
                binding.emptyMessage.isVisible = false
            }
            EmptyState.EMPTY -> {
                when (screenType) {
                    ScreenType.PHOTO -> {
                        binding.emptyIcon.setImageResource(R.drawable.gallery_empty_ic)
                        binding.emptyTitle.setText(R.string.photo_list__empty_title)
                    }
                    ScreenType.MOVIE -> {
                        binding.emptyIcon.setImageResource(R.drawable.movie_empty_ic)
                        binding.emptyTitle.setText(R.string.movie_list__empty_title)
                        binding.emptyMessage.text = HtmlCompat.fromHtml(
                            resources.getString(R.string.movie_list__empty_message),
                            HtmlCompat.FROM_HTML_MODE_COMPACT,
                        )
                        binding.emptyMessage.isVisible = true
                    }
                    ScreenType.TAG_PHOTO -> {
                        binding.emptyIcon.setImageResource(R.drawable.tag_empty_ic)
                        binding.emptyTitle.setText(R.string.label_photo_list__empty_title)
                        binding.emptyMessage.setText(R.string.label_photo_list__empty_message)
                        binding.emptyMessage.isVisible = true
                    }
                    ScreenType.FACE_SEARCH -> {
                        binding.emptyIcon.setImageResource(R.drawable.perm_identity_on_ic)
                        binding.emptyTitle.setText(R.string.face_search_photo_list__empty_title)
                        binding.emptyMessage.isVisible = false
                    }
                    ScreenType.SEARCH_RESULT_PHOTO, ScreenType.SEARCH_RESULT_MOVIE -> {
                        binding.statusText.setText(R.string.search_result_photo_movie_list__status_text)
                        binding.statusText.isVisible = true
                    }
                }
                when (screenType) {
                    ScreenType.PHOTO, ScreenType.MOVIE, ScreenType.TAG_PHOTO, ScreenType.FACE_SEARCH -> {
                        binding.statusText.isVisible = false
                        binding.emptyIcon.isVisible = true
                        binding.emptyTitle.isVisible = true
                    }
                    else -> {}
                }
            }
        }
        binding.synoRioGridView.isVisible = false
    }

    /**
     * Returns whether selection is allowed for this screen: always for photo, movie and search
     * lists, never for face search, and for label screens only when "labelId" is "0".
     */
    fun toggleSelection(id: Int?): Boolean {
        val show = when (screenType) {
            ScreenType.PHOTO -> true
            ScreenType.MOVIE -> true
            ScreenType.TAG_PHOTO -> {
                requireArguments().getString("labelId") == "0"
            }
            ScreenType.FACE_SEARCH -> false
            ScreenType.SEARCH_RESULT_PHOTO -> true
            ScreenType.SEARCH_RESULT_MOVIE -> true
        }
        if (show) {
            selectionListener?.onSelectionCountChanged(
                (presenter.selectionHelper.u as LinkedHashSet<String>).size,
            )
            if (id != null) {
                // The item is selected only when the position resolves to a file whose id is
                // non-null and non-empty. The id then goes both to the tracker and to the selected
                // set.
                val file = presenter.repository.getItem(id)
                if (file != null) {
                    val fileId = file.id
                    if (fileId != null) {
                        val selectionHelper = presenter.selectionHelper
                        if (fileId.isNotEmpty()) {
                            (selectionHelper.w as I1.c_2?)?.n(fileId)
                            if (fileId.isNotEmpty()) {
                                (selectionHelper.u as LinkedHashSet<String>).add(fileId)
                            }
                        }
                    }
                }
            }
        }
        return show
    }
}
