package app.synorio

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.system.ErrnoException
import android.system.OsConstants
import android.webkit.MimeTypeMap
import app.auth.ApiStatus
import app.auth.ErrorResponseHandler
import app.cloud.CloudRequests
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile
import jp.co.ralsanor.mypocket.cloud.models.synorio.DownloadTask.CancelDownloadException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import S8.Q_2
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.IOException

class MovieTransferService(
        private val listener: ResponseHandler,
        @JvmField internal val synoRioFiles: List<SynoRioFile>,
) {
    private val queue = CloudRequests(14)

    internal var job: RequestOrigin? = null
    /**
     * Guards job, downloadedSize and the progress fields, which are read and written from the
     * download loop and from setJob.
     */
    internal val mutex = Mutex()

    private var downloadedSize = INITIAL_STATE.toLong()
    /**
     * Files with no known size count as 0, so totalSize can be smaller than the bytes actually
     * received.
     */
    private val totalSize = synoRioFiles.sumOf { it.fileSizeAsLong ?: 0L }
    private var lastUpdateTime = INITIAL_STATE.toLong()
    private var lastProgress = INITIAL_STATE

    internal val fileNames = linkedSetOf<String>()

    /**
     * Checks the status of the SynoRio files
     */
    suspend fun checkStatus(): SyncResult {
        val statusResult = withContext(Dispatchers.IO, MovieStatusFunction(this@MovieTransferService, null) as suspend CoroutineScope.() -> T7.c_2)
        val status = when (statusResult.u as ApiStatus) {
            ApiStatus.SUCCESS -> ResultStatus.SUCCESS // No error
            ApiStatus.NETWORK -> ResultStatus.ERROR // Something went wrong
            ApiStatus.SERVER -> ResultStatus.ERROR
            ApiStatus.AUTH -> ResultStatus.AUTH_ERROR // An Authentication error occurred
        }
        val errorMessage = statusResult.v as String
        return SyncResult(status, errorMessage, fileNames, job)
    }

    /**
     * Save to the public Download folder of the device
     * @param filename the name to save the file under
     * @param response the file's data
     * @throws Exception failed to save the file, the partially written file is deleted
     */
    suspend fun saveToDownloads(context: Context, response: Q_2<out ResponseBody>, filename: String) {
        val downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val downloadPathList = downloadPath.list()?.toList() ?: listOf()
        var actualFilename = filename

        if (downloadPathList.contains(filename)) {
            // Used only to split the name from its extension. For example, "clip.mp4" gives the
            // candidate "clip (1).mp4".
            val file = File(filename)

            // Start looking at duplicated suffix digit 1, count up until 1000000000
            // If an adequate file name is not found, throw an exception
            for (i in 1..1000000001) {
                if (i > 1000000000) {
                    throw IOException("Failed to generate an available filename")
                }
                val nameWithoutExtension = file.nameWithoutExtension

                val candidateName = if (file.extension.isEmpty()) "$nameWithoutExtension ($i)" else "$nameWithoutExtension ($i).${file.extension}"
                // Candidates are checked against the directory listing taken once above, not
                // against the disk at write time.
                if (!downloadPathList.contains(candidateName)) {
                    actualFilename = candidateName
                    break
                }
            }
        }

        val downloadFile = File(downloadPath, actualFilename)

        try {
            val source = response.body()?.source()
            downloadFile.sink().buffer().use { copyStream(source, it) }

            // Notify the media scanner about the new file
            val contentUri = Uri.fromFile(downloadFile)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri))
        } catch (e: Exception) {
            // Removes the partial file so a failed save leaves nothing behind.
            if (downloadFile.exists()) downloadFile.delete()
            throw e
        }
    }

    /**
     * Save to the Download folder through the MediaStore
     * @param filename the display name of the new entry
     * @param response the file's data in an http response object
     * @throws RuntimeException failed to save the file because ContentResolver.insert() returned null
     * @throws Exception failed to save the file, the MediaStore entry is deleted
     */
    suspend fun saveToMediaStore(context: Context, response: Q_2<out ResponseBody>, filename: String) {
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)

            // Set stream mime type
            val extension = File(filename).extension.lowercase()
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

            // Keep the entry pending until the data has been written,
            // it is set back to 0 once the MediaStore entry is complete.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // A null Uri means no entry was created, so there is nothing to clean up.
        val contentUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues) ?: throw RuntimeException("MediaStore failed for some reason")

        try {
            // Write the response body into the new entry
            resolver.openOutputStream(contentUri)?.use {
                val source = response.body()?.source()
                copyStream(source, it.sink().buffer())
            }
        } catch (e: Exception) {
            // Deletes the still-pending entry so a half-written download does not remain in
            // MediaStore.
            resolver.delete(contentUri, null, null)
            throw e
        }

        try {
            // Clear IS_PENDING and update
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(contentUri, contentValues, null, null)
        } catch (e: Exception) {
            // If the entry cannot be made visible, it is removed rather than left pending.
            resolver.delete(contentUri, null, null)
            throw e
        }
    }

    /**
     * Download a SynoRio file from the cloud to an Android device
     * @return an internal result object, with an error message if the download was not successful
     */
    suspend fun download(fileName: String, context: Context, folder: String): InternalResult {
        mutex.lock()
        try {
            // A job already set means cancellation was requested, so nothing is fetched.
            if (job != null) return InternalResult(ResultStatus.CANCELED, "")
        }
        finally {
            mutex.unlock()
        }

        val call = withContext(Dispatchers.IO, FetchFileTask(this@MovieTransferService, fileName, null) as suspend CoroutineScope.() -> Q_2<out ResponseBody>?)
        if (call == null) return InternalResult(ResultStatus.ERROR, "") // Something went wrong with fetching the file

        val result = ErrorResponseHandler().buildResultWithDefaults(call)
        return when (result.first) {
            ApiStatus.SUCCESS -> {
                try {
                    withContext(Dispatchers.IO) {
                        // From Android 10 (Q) the public Downloads folder is written through
                        // MediaStore, unless legacy external storage is still in effect
                        // (StorageAccessJob). The folder argument is used as the file name.
                        StorageAccessJob(this@MovieTransferService, context, call, folder).run()
                    }
                    InternalResult(ResultStatus.SUCCESS, "")
                } catch (e: Exception) {
                    // A full disk reaches here as the cause of the thrown exception. It becomes
                    // NO_SPACE_LEFT and is not recorded to Crashlytics.
                    if (e.cause is ErrnoException && (e.cause as ErrnoException).errno == OsConstants.ENOSPC) return InternalResult(ResultStatus.NO_SPACE_LEFT, "")
                    // Job was canceled while saving was in progress, turn exception into a cancel state
                    else if (e is CancelDownloadException) return InternalResult(ResultStatus.CANCELED, "")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    InternalResult(ResultStatus.ERROR, "")
                }
            }
            ApiStatus.AUTH -> {
                InternalResult(ResultStatus.AUTH_ERROR, result.second)
            }
            else -> {
                // TODO improve handling of fetch file error message
                InternalResult(ResultStatus.ERROR, "")
            }
        }
    }

    @Throws(CancelDownloadException::class)
    suspend fun copyStream(source: BufferedSource?, sink: BufferedSink) {
        if (source == null) throw RuntimeException("Input BufferedSource is null")
        val buf = ByteArray(8192)
        var len = source.read(buf)
        while (len >= 0) {
            // React to cancellation request
            mutex.lock()
            // Checked before every chunk, so a cancel takes effect within one buffer of data.
            val canceled = try {
                job != null
            }
            finally {
                mutex.unlock()
            }
            if (canceled) {
                // The sink is closed before throwing so the caller can delete the partial file or
                // MediaStore entry.
                sink.close()
                throw CancelDownloadException() // Abort by throwing an exception
            }

            sink.write(buf, 0, len)
            mutex.lock()
            try {
                downloadedSize += len

            }
            finally {
                mutex.unlock()
            }
            len = source.read(buf)

            // Runs after the next read, so the last chunk's progress is still reported before the
            // loop ends.
            updateProgress2()
        }
        sink.close()
    }


    suspend fun updateProgress2() {
        val currentTime = SystemClock.elapsedRealtime()

        mutex.lock()
        try {
            // Without a known total size no percentage can be computed
            val newProgress = if (totalSize > 0) (downloadedSize * 100 / totalSize).toInt() else 0
            // Throttles callbacks to at most one every 50 ms, and only when the whole percentage
            // rises. With totalSize 2,000,000 and downloadedSize 1,010,000, newProgress is 50.
            if (currentTime - lastUpdateTime > 50L && newProgress > lastProgress) {
                listener.handleResponse(newProgress)

                lastUpdateTime = currentTime
                lastProgress = newProgress
            }
        }
        finally {
            mutex.unlock()
        }
    }

    /**
     * A non-null job is the cancellation signal; download and copyStream check it under the mutex.
     */
    suspend fun setJob(origin: RequestOrigin) {
        mutex.lock()
        try {
            job = origin
        }
        finally {
            mutex.unlock()
        }
    }

    companion object {
        const val INITIAL_STATE = 0 
    }
}
