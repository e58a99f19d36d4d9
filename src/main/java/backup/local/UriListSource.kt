/*
 * Turns an explicit list of content URIs into backup entries by querying each URI on its own and
 * reading only its first row. Those document fields build a DocumentInfo, which goes through the
 * same backed-up check and candidate filter as device media, with counts kept in stats. Every type
 * reports as enabled, so user preferences filter nothing here.
 */
package backup.local

import E4.Logger2
import android.content.ContentResolver
import android.net.Uri
import app.media.local.FileEntry
import app.media.local.MediaType
import jp.co.ralsanor.mypocket.cloud.MainApplication
import m7.BackupMode
import app.account.TaggedHolder
import p7.DocumentInfo

/**
 * 指定された URI の列挙。DocumentsProvider クエリで各ファイル情報を取得する
 */
class UriListSource(
  private val uriList: List<Uri>
) : BackupRequest {
  override val stats = BackupStats()
  override val mode = BackupMode.MANUAL_SELECT
  override val isRunning = true
  override val requiresFullScanCleanup = true
  private val resolver: ContentResolver =
    MainApplication.appContext().contentResolver

  // バックアップ済みかどうかを判定する
  private val backupChecker = TaggedHolder(0)

  override val sourceType: Int
    get() = 1

  override fun isTypeEnabled(type: MediaType): Boolean = true
  override fun isAnyTypeEnabled(): Boolean = true

  override suspend fun enumerateLocalFiles(): List<FileEntry> {
    val list = mutableListOf<FileEntry>()
    for (uri in uriList) {
      try {
        // A null or empty cursor skips that URI, and any exception, including a missing column or
        // a null hit by !!, is logged so that only that URI is dropped.
        val cursor = resolver.query(uri, DocumentInfo.PROJECTION, null, null, null) ?: continue
        cursor.use { cur ->
          if (!cur.moveToFirst()) return@use
          val documentId   = cur.getString(cur.getColumnIndexOrThrow("document_id"))
          val mimeType     = cur.getString(cur.getColumnIndexOrThrow("mime_type"))
          val size         = cur.getLong(cur.getColumnIndexOrThrow("_size"))
          val displayName  = cur.getString(cur.getColumnIndexOrThrow("_display_name"))
          val lastModified = cur.getLong(cur.getColumnIndexOrThrow("last_modified"))

          val docInfo = DocumentInfo(mimeType!!, size, displayName!!, lastModified, uri, documentId!!)
          // Counts follow the MIME type and are taken before the backed-up check, so other types
          // are counted nowhere yet can still become entries.
          when (MediaType.fromMimeType(mimeType)) {
            MediaType.PHOTO -> stats.photoCount++
            MediaType.MOVIE -> stats.movieCount++
            else -> {}
          }
          if (backupChecker.isAlreadyBackedUp(docInfo)) {
            stats.alreadyBackedUp++
          } else {
            val entry = FileEntry(docInfo)
            if (entry.isBackupCandidate) list += entry else stats.skippedFiltered++
          }
        }
      } catch (e: Exception) {
        Logger2.instance().log(e)
      }
    }
    if (list.size > 1) list.sortBy { it.size }
    return list
  }
}
