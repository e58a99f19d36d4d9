package requests

import app.api.ApiCaller
import app.cloud.ApiTask
import app.cloud.api.CloudApi
import files.LocalFile
import jp.co.ralsanor.mypocket.cloud.entities.response.FileHashCheckResponseData

/** The backup's duplicate check (S16), run through the token holder app.api.ApiCaller. */
class ApiClient(val kind: Int) {
    /** Asks whether a file with this MD5 ([hash], lower-case hex) and size is on the server. */
    fun checkFileHash(hash: String, file: LocalFile): S8.Q_2<FileHashCheckResponseData> {
        var count = 0L
        file.openStream()?.use { stream ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                count += read
            }
        }
        val size = count.toString()
        return ApiCaller.execute(
            CloudApi.storageApi().checkFileHash("Bearer " + ApiCaller.token, ApiTask.ACCESS_KEY, "on", hash, size),
            { CloudApi.storageApi().checkFileHash("Bearer " + ApiCaller.token, ApiTask.ACCESS_KEY, "on", hash, size).g() })
    }
}
