/*
 * Suspends until the activity is at least STARTED, then shows a NoSpaceLeftDialog under its tag.
 */
package backup2

import androidx.lifecycle.withStarted
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

suspend fun noSpaceLeftDialogContinuation(activity: BackupActivity) {
    activity.lifecycle.withStarted {
        NoSpaceLeftDialog().show(activity.supportFragmentManager, "NoSpaceLeftDialog")
    }
}
