/*
 * Handles results from activity and permission launches for a SynoRio list fragment, with the
 * branch fixed by the kind given at construction. Kind 0 reads a preview screen's result: it shows
 * a toast, removes deleted positions from the repository, flags or reloads label screens, and may
 * offer a rating dialog. Kind 1 takes a permission result as a Boolean and either starts the
 * action or shows a download storage permission dialog. Any other kind reads a bulk edit result
 * that lists succeeded and failed file ids.
 */
package backup2

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.analytics.EventLogger
import app.analytics.EventType
import app.cloud.callback.DialogButtons
import app.cloud.callback.PermissionType
import app.cloud.callback.StoragePermissionDialogFragment
import app.dialog.MessageDialog
import app.synorio.RemoveIndicesCoroutine
import app.preference.AppPreferences
import app.rating.SatisfactionFragment
import app.util.Toasts
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity
import kotlinx.coroutines.runBlocking

/**
 * result is typed Any and cast inside each branch, so pairing a kind with a launcher that delivers
 * another type throws ClassCastException.
 */
class ResultCallback(val owner: SynoRioListFragment, val kind: Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                activityResult.data?.let { data ->
                    val previewResult = data.getStringExtra("key_preview_result")
                    if (previewResult != null) {
                        // The string goes through PreviewResult's ordinal into PreviewResultType,
                        // so both enums must keep the same order, and an unknown name makes
                        // valueOf throw.
                        val id = when (PreviewResultType.values()[screens.PreviewResult.valueOf(previewResult).ordinal]) {
                            PreviewResultType.UPDATE -> R.string.set_label_success
                            PreviewResultType.INSERT -> R.string.manual_move_success
                        }
                        Toasts.show(id, owner.requireActivity())
                    }

                    data.getIntArrayExtra("deleted_positions")?.let { positions ->
                        owner.presenter.run {
                            // runBlocking holds the calling thread until the indices are removed,
                            // so the selection count below is updated only after the repository
                            // has changed.
                            runBlocking { RemoveIndicesCoroutine(repository, positions)() }
                            onSelectionChanged(positions.size)
                        }
                    }
                    if (data.getBooleanExtra("needs_reload_label_top", false)) {
                        // Only the label screen keeps this flag; the home screen hears nothing.
                        (owner.actionListener as? LabelSynoRioActivity)?.isEdited = true
                    }
                    if (data.getBooleanExtra("needs_reload_label_photo_movie_list", false)) {
                        owner.refresh()
                    }
                    // This happens only when the hosting activity is a LabelSynoRioActivity; any
                    // other host ignores the flag.
                    if (data.getBooleanExtra("label_already_deleted", false)) {
                        (owner.activity as? LabelSynoRioActivity)?.returnLabelChanged()
                    }

                    // Offer the rating dialog once the trigger interval has passed and the device is online
                    val context = owner.requireContext()
                    val fragmentManager = owner.childFragmentManager
                    val preferences = AppPreferences(context, 2)
                    val manager = context.getSystemService("connectivity") as ConnectivityManager
                    if (AppPreferences.isElapsed(preferences, "rating_trigger_timestamp", AppPreferences.now(), 4, 2)) {
                        // With no active network, no capabilities come back and the dialog is
                        // skipped.
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            EventLogger.log(EventType.OPEN_RATING_DIALOG)
                            SatisfactionFragment().show(fragmentManager, "rating")
                            // The timestamp is reset only after the dialog is shown, so an offline
                            // check leaves the interval elapsed and the next result can try again.
                            val editor = preferences.sharedPreferences.edit()
                            editor.putLong("rating_trigger_timestamp", AppPreferences.now().timeInMillis)
                            editor.apply()
                        }
                    }
                }
            }
            1 -> {
                val allGranted = result as Boolean
                if (allGranted) {
                    owner.startAction()
                } else {
                    // The dialog goes to the parent fragment manager, with the DOWNLOAD type
                    // stored as a serializable argument under "type".
                    val fragmentManager = owner.parentFragmentManager
                    val type = PermissionType.DOWNLOAD
                    val dialog = StoragePermissionDialogFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("type", type)
                    dialog.arguments = bundle
                    dialog.show(fragmentManager, "StoragePermissionDialog")
                }
            }
            else -> {
                (result as ActivityResult).data?.let { data ->
                    val successList = data.getStringArrayListExtra("success_file_id_list") ?: listOf()
                    // A missing list counts as empty, so a result without failed ids is treated as
                    // full success.
                    val failedList = data.getStringArrayListExtra("failed_file_id_list") ?: listOf()
                    if (failedList.isEmpty()) {
                        owner.selectionListener?.clearSelection()
                        Toasts.show(R.string.set_label_success, owner.requireActivity())
                    } else {
                        // The failed count fills the message format: three failed ids put 3 into
                        // the string.
                        val errorText = owner.getString(R.string.bulk_edit_error, failedList.size)
                        MessageDialog.newInstance(R.string.bulk_edit_success, errorText, DialogButtons.OK).show(owner.parentFragmentManager, "dialog")
                    }
                    // The succeeded ids leave the selection and the list in both branches. On full
                    // success selection mode ends first.
                    owner.presenter.setSelection(successList.toSet())
                }
            }
        }
    }
}
