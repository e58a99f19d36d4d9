package calls

import app.cloud.CloudRequests
import java.io.IOException

/**
 * A server call the settings presenter runs on IO (kind 15: the file count, one entry of the
 * whole feed). Null when the call fails to reach the server.
 */
class SuspendCall(private val kind: Int) {
    fun invoke(): S8.Q_2<*>? = try {
        CloudRequests.listFilesInFolder(1, "", "", "1")
    } catch (e: IOException) {
        null
    }
}
