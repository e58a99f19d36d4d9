package p7

import android.net.Uri

/** One document picked by the user, as its DocumentsProvider describes it. */
class DocumentInfo(
    @JvmField val mimeType: String,
    @JvmField val size: Long,
    @JvmField val name: String,
    /** Last change, in milliseconds. */
    @JvmField val modified: Long,
    @JvmField val uri: Uri,
    @JvmField val documentId: String,
) : app.local.LocalFile {
    override fun fileName(): String = name
    override fun lastModified(): Long = modified

    companion object {
        @JvmField
        val PROJECTION = arrayOf("document_id", "mime_type", "_size", "_display_name", "last_modified")
    }
}
