package app.media.local

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import geo.FileInfo
import jp.co.ralsanor.mypocket.cloud.MainApplication
import p7.DocumentInfo
import p7.MediaFileInfo
import java.io.InputStream

/** A local photo or movie to back up (from the media store or a picked document). */
class FileEntry private constructor(
    @JvmField val uri: Uri,
    @JvmField val name: String,
    @JvmField val size: Long,
    @JvmField val mediaType: MediaType,
    private val known: Boolean,
    private val modified: Long,
    private val shotDate: Long,
    private val rowId: Long,
) : app.local.LocalFile, files.LocalFile {
    constructor(info: MediaFileInfo) : this(info.uri, info.name, info.size, info.mediaType, true,
        info.modified, if (info.dateTaken > 0) info.dateTaken else info.modified, info.id)

    constructor(info: DocumentInfo) : this(info.uri, info.name, info.size,
        MediaType.fromMimeType(info.mimeType) ?: MediaType.PHOTO, MediaType.fromMimeType(info.mimeType) != null,
        info.modified, info.modified, -1L)

    @JvmField val contentResolver: ContentResolver = MainApplication.instance.contentResolver
    @JvmField val media = Media()
    @JvmField val uriForRetry: Uri = uri
    @JvmField val fileSize: Long = size
    @JvmField val fileName: String = name

    /** A photo or movie with content. */
    val isBackupCandidate: Boolean get() = known && size > 0

    fun metadata() = Metadata(rowId)
    override fun fileName(): String = name
    override fun lastModified(): Long = modified
    override fun openStream(): InputStream? = contentResolver.openInputStream(uri)

    /** Shot date as epoch milliseconds (the X-ShotDate header). */
    fun getShotDate(): String = shotDate.toString()

    /** No location is read from the media; the headers stay empty. */
    fun getLocation(): FileInfo = FileInfo("", "")

    class Metadata(@JvmField val id: Long)

    inner class Media {
        fun contentUri(): Uri = uri

        fun loadThumbnail(id: Long): Bitmap? = try {
            contentResolver.loadThumbnail(uri, Size(256, 256), null)
        } catch (e: Exception) {
            null
        }
    }
}
