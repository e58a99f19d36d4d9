package p7

import android.net.Uri
import app.media.local.MediaType

/** One MediaStore row (photo or movie) read for backup. */
class MediaFileInfo(
    @JvmField val id: Long,
    @JvmField val uri: Uri,
    @JvmField val name: String,
    @JvmField val mimeType: String?,
    @JvmField val size: Long,
    /** Last change, in milliseconds. */
    @JvmField val modified: Long,
    /** Shot date, in milliseconds (0 when unknown). */
    @JvmField val dateTaken: Long,
    @JvmField val mediaType: MediaType,
) : app.local.LocalFile {
    override fun fileName(): String = name
    override fun lastModified(): Long = modified

    companion object {
        @JvmField
        val PROJECTION = arrayOf("_id", "_display_name", "mime_type", "_size", "date_modified", "datetaken")
    }
}
