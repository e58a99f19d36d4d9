/*
 * Routes label-list, backup-confirmation and touch-selection callbacks to the object passed as
 * owner, casting it per call. Load outcomes arrive as onConnectionError, onApiError, onAuthError
 * or syncLabelPhotos, which take the LabelTopFragment and its CacheRepository out of a
 * ChildViewHelper and do their view work on Dispatchers.Main. confirmBackup shows a dialog that
 * cannot be cancelled and maps its answer to a DialogResult. resolveTouchTarget and getFileKey
 * turn a touch point or an adapter position into the key provider or file id used for selection.
 */
package backup2

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthError
import app.auth.ErrorResponseHandler
import app.billing.ChildViewHelper
import app.category.CacheRepository
import app.category.LabelCommandListener
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogAction
import app.cloud.callback.DialogButtons
import app.cloud.callback.DialogResult
import app.cloud.callback.MessageSource
import app.preview.LabelClickHandler
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import jp.co.ralsanor.mypocket.cloud.views.SynoRioGridView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import synorio.SynoRioAdapter

/**
 * owner is cast per method to the type that method needs: ChildViewHelper, BackupActivity,
 * SynoRioGridView or SynoRioAdapter. Each method therefore only works with that kind of
 * owner.
 */
class LabelCommandHandler(val owner: Any) : LabelCommandListener, I1.w_2.DetailsLookup {

    override suspend fun onConnectionError() {
        val fragment = (owner as ChildViewHelper).primary as LabelTopFragment
        // Views are only touched on Main. This stops the spinner; before any list has shown, the
        // connection error text replaces the list (ErrorStateCoroutine), after that the list stays.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ErrorStateCoroutine(fragment, R.string.error_connection, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    }

    override suspend fun syncLabelPhotos(size: Int) {
        val helper = owner as ChildViewHelper
        // The repository size is read before any switch to Main and decides which branch runs
        // below.
        val count = (helper.secondary as CacheRepository).size()
        val fragment = helper.primary as LabelTopFragment
        // The fetched list is shown: error text hidden, adapter told, refresh ended.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ContentStateCoroutine(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        // An empty list shows the empty-state group only on the FACE tab; CATEGORY shows nothing
        // extra. The early return also skips scrolling.
        if (count <= 0) {
            if (fragment.screenType == BackupTab.FACE) {
                withContext(Dispatchers.Main) {
                    fragment.binding?.labelStateGroup?.visibility = View.VISIBLE
                }
            }
            return
        }
        withContext(Dispatchers.Main) {
            fragment.binding?.labelStateGroup?.visibility = View.GONE
        }
        withContext(Dispatchers.Main) {
            // The size argument is used as a target position, so for example size 5 brings item 5
            // into view.
            fragment.binding?.labelTopRecyclerView?.scrollToPosition(size)
        }
    }

    // Asks for confirmation before backing up the given number of files
    suspend fun confirmBackup(count: Int): DialogResult {
        val activity = owner as BackupActivity
        val message = activity.getString(R.string.backup_confirm_message, count)
        val dialog = ConfirmDialogFragment()
        val bundle = bundleOf("title_res" to -1, "type" to DialogButtons.OK_CANCEL)
        bundle.putInt("positive_button_res", R.string.backup_confirm_ok)
        bundle.putBoolean("dismiss_on_paused", false)
        bundle.putSerializable("message_type", MessageSource.STRING)
        bundle.putString("message_str", message)
        dialog.arguments = bundle
        // With isCancelable false, back presses and outside touches do not close the dialog, so
        // only its buttons answer it.
        dialog.isCancelable = false
        val action = withContext(Dispatchers.Main) {
            dialog.awaitResult(activity.supportFragmentManager, activity)
        }
        // Every action other than OK is reported as CANCEL.
        return if (action == DialogAction.OK) DialogResult.OK else DialogResult.CANCEL
    }

    override fun resolveTouchTarget(event: MotionEvent): I1.l_2 {
        val recyclerView: RecyclerView = owner as SynoRioGridView
        // A touch over no child view, such as empty space below the last row, gives the shared
        // NO_TARGET.
        val view = recyclerView.findChildViewUnder(event.x, event.y) ?: return NO_TARGET
        val holder = recyclerView.getChildViewHolder(view)
        // A holder counts only while it is still bound to a position and is marked as selectable.
        // Such holders are then cast to BackupItemViewHolder, so any other marked holder type
        // would throw ClassCastException here.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && holder is BackupSelectionMarker) {
            val item = holder as BackupItemViewHolder
            return PhotoItemKeyProvider(item, item.parentAdapter)
        }
        return NO_TARGET
    }

    /**
     * A position with no file still gets the fixed key "key_empty_item", so every position yields
     * a non-null key.
     */
    fun getFileKey(position: Int): String = (owner as SynoRioAdapter).getFile(position)?.fileId ?: "key_empty_item"

    /**
     * Returns true only when the resolved target reports a real adapter position, meaning the
     * touch is over a bound, selectable item.
     */
    fun isOverSelectableItem(event: MotionEvent): Boolean =
        if (resolveTouchTarget(event).position != RecyclerView.NO_POSITION) {
            resolveTouchTarget(event).selectionKey
            true
        } else {
            false
        }

    override suspend fun onAuthError(message: String) {
        val fragment: Fragment = (owner as ChildViewHelper).primary as LabelTopFragment
        // Auth errors go to ErrorResponseHandler with the fragment's activity. No switch to Main
        // is made here, and a fragment without an activity makes the cast throw.
        ErrorResponseHandler().handle(fragment.activity as AppCompatActivity, AuthError.AUTH_ERROR, message)
    }

    override suspend fun onApiError() {
        val fragment = (owner as ChildViewHelper).primary as LabelTopFragment
        // As onConnectionError, with the API error text.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ErrorStateCoroutine(fragment, R.string.error_api, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    }

    companion object {
        @JvmField
        val NO_TARGET: I1.l_2 = EmptyItemKeyProvider()
    }
}
