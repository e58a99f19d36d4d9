/*
 * Saves a response body to the given path. It uses MediaStore saving on Android Q and later unless
 * legacy external storage is in effect, and the Downloads path otherwise.
 */
package app.synorio

import S8.Q_2
import android.content.Context
import android.os.Build
import android.os.Environment

internal class StorageAccessJob(private val task: MovieTransferService, private val appContext: Context, private val storageSource: Q_2<out okhttp3.ResponseBody>, private val path: String) {
    suspend fun run() {
        val useMediaStore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()
        if (useMediaStore) {
            task.saveToMediaStore(appContext, storageSource, path)
        } else {
            task.saveToDownloads(appContext, storageSource, path)
        }
    }
}
