/*
 * Turns the cursor's current row into a MediaFileInfo and builds the item's content uri from the
 * collection and the row id.
 */
package Y1

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.media.local.MediaType
import p7.MediaFileInfo

/** Reads a MediaStore cursor row (columns of MediaFileInfo.PROJECTION) under the collection uri. */
object MediaFileReader {
    @JvmStatic
    fun fromCursor(cursor: Cursor, collection: Uri): MediaFileInfo {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        // Optional numeric columns read as 0 when they are not in the projection or are null in
        // this row.
        fun long(col: String): Long {
            val i = cursor.getColumnIndex(col)
            return if (i < 0 || cursor.isNull(i)) 0L else cursor.getLong(i)
        }
        val mime = cursor.getColumnIndex("mime_type").let { if (it < 0) null else cursor.getString(it) }
        // Rows of the external video collection are always MOVIE; otherwise the mime type decides,
        // falling back to PHOTO when that yields null.
        val type = if (collection == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) MediaType.MOVIE
            else MediaType.fromMimeType(mime) ?: MediaType.PHOTO
        // date_modified holds seconds and is scaled to milliseconds (1000 becomes 1000000);
        // datetaken is passed as read.
        return MediaFileInfo(
            id,
            ContentUris.withAppendedId(collection, id),
            cursor.getString(cursor.getColumnIndexOrThrow("_display_name")),
            mime,
            long("_size"),
            long("date_modified") * 1000L,
            long("datetaken"),
            type,
        )
    }
}
