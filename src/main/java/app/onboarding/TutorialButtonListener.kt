/*
 * Handles a tutorial click: mode 0 saves the photo and movie toggles and starts a backup only if
 * the network allows it, and any other mode records a TUTORIAL_LATER event and opens the backup
 * screen with the coach-mark action. Offline, an OK-only dialog appears and nothing starts. On
 * cellular with mobile backup off, a confirmation dialog decides whether to start.
 */
package app.onboarding

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.cloud.callback.ConfirmDialogFragment
import app.cloud.callback.DialogAction
import app.cloud.callback.DialogButtons
import app.cloud.callback.MessageSource
import app.media.local.MediaBackupSettings
import backup2.BackupAction
import jp.co.ralsanor.mypocket.cloud.R
import jp.co.ralsanor.mypocket.cloud.activities.TutorialActivity
import kotlinx.coroutines.launch

/**
 * mode selects the branch in onClick: 0 takes the backup-start path, and every other value takes
 * the coach-mark path.
 */
class TutorialButtonListener(
    private val activity: TutorialActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            // The toggle states are saved before the network check, so they persist even when no
            // backup is started.
            MediaBackupSettings.setPhotoBackupAllowed(
                (activity.binding.photoToggle as AppCompatToggleButton).isChecked
            )
            MediaBackupSettings.setMovieBackupAllowed(
                (activity.binding.movieToggle as AppCompatToggleButton).isChecked
            )
            val connectivityManager =
                activity.getSystemService("connectivity") as ConnectivityManager
            val connected: Boolean
            val capabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                // A network counts as connected only when it reports the internet capability; null
                // capabilities, as with no active network, count as offline.
                connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                connected = false
            }
            if (!connected) {
                val confirmDialog = ConfirmDialogFragment()
                val args = bundleOf(
                    "title_res" to R.string.dialog_network_not_connected_title,
                    "type" to DialogButtons.OK
                )
                // The dialog closes itself when the activity pauses; with only an OK button its
                // result is ignored.
                args.putBoolean("dismiss_on_paused", true)
                args.putSerializable("message_type", MessageSource.RESOURCE)
                args.putInt("message_res", R.string.dialog_network_not_connected_message)
                confirmDialog.arguments = args
                // awaitResult suspends until the dialog is answered, so it runs in the activity's
                // lifecycle scope, which cancels the wait if the activity is destroyed.
                activity.lifecycleScope.launch {
                    confirmDialog.awaitResult(activity.supportFragmentManager, activity)
                }
            } else {
                // Capabilities are read again here; only a cellular transport leads to the
                // mobile-data check, while any other transport or null capabilities start the
                // backup directly.
                val networkInfo =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // transport 0 is a cellular connection
                if (networkInfo != null && networkInfo.hasTransport(0)) {
                    if (!MediaBackupSettings.isMobileBackupAllowed()) {
                        val confirmDialog = ConfirmDialogFragment()
                        val args = bundleOf(
                            "title_res" to R.string.mobile_network_confirm_title,
                            "type" to DialogButtons.OK_CANCEL
                        )
                        args.putBoolean("dismiss_on_paused", true)
                        args.putSerializable("message_type", MessageSource.RESOURCE)
                        args.putInt("message_res", R.string.mobile_network_confirm_message)
                        confirmDialog.arguments = args

                        activity.lifecycleScope.launch {
                            val result: DialogAction =
                                confirmDialog.awaitResult(activity.supportFragmentManager, activity)
                            // Only OK saves the mobile-backup permission and starts the backup;
                            // any other answer leaves the setting off and starts nothing.
                            if (result == DialogAction.OK) {
                                MediaBackupSettings.setMobileBackupAllowed(true)
                                activity.openBackup(
                                    BackupAction.START_BACKUP,
                                )
                            }
                        }
                    } else {
                        activity.openBackup(
                            BackupAction.START_BACKUP,
                        )
                    }
                } else {
                    activity.openBackup(
                        BackupAction.START_BACKUP,
                    )
                }
            }
        } else {
            Analytics.instance.track(AnalyticsEvent.TUTORIAL_LATER)
            activity.openBackup(
                BackupAction.SHOW_COACH_MARK,
            )
        }
    }
}
