/*
 * Builds the list of device photos and videos to back up by querying MediaStore once per enabled
 * media type. enumerateLocalFiles runs enumerateByFileType for photos and then movies, sharing one
 * result list and the stats object. Each row is read through MediaFileReader, checked with
 * backupChecker and kept only if it is a backup candidate. The trigger fixes the mode, and
 * isRunning follows ErrorResponseHandler's permission check.
 */
package backup.local

import E4.Logger2
import P7.ErrorResponseHandler
import Y1.MediaFileReader
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import app.media.local.FileEntry
import app.media.local.MediaBackupSettings
import app.media.local.MediaType
import jp.co.ralsanor.mypocket.cloud.MainApplication
import m7.BackupMode
import app.account.TaggedHolder
import p7.MediaFileInfo

/**
 * MediaStore の写真・動画を全件列挙するバックアップ要求
 */
class MediaStoreSource(
  trigger: BackupTrigger
) : BackupRequest {

  override val stats = BackupStats()
  /**
   * Manual triggers map to MANUAL_ALL and automatic ones to AUTO_ALL.
   */
  override val mode: BackupMode = when (trigger) {
    BackupTrigger.MANUAL -> BackupMode.MANUAL_ALL
    BackupTrigger.AUTO   -> BackupMode.AUTO_ALL
  }

  private val resolver: ContentResolver =
    MainApplication.appContext().contentResolver

  // バックアップ済みかどうかを判定する
  private val backupChecker = TaggedHolder(0)

  override val isRunning: Boolean
    get() = ErrorResponseHandler.hasAllPermissions()

  override val requiresFullScanCleanup: Boolean
    get() = false

  override val sourceType: Int
    get() = 0

  override fun isTypeEnabled(type: MediaType): Boolean {
    return when (type) {
      // Photos default to enabled and movies to disabled when the preference has never been
      // written.
      MediaType.PHOTO -> MediaBackupSettings.photoPrefs.getBoolean("allowPhotoBackup", true)
      MediaType.MOVIE -> MediaBackupSettings.moviePrefs.getBoolean("allowMovieBackup", false)
    }
  }

  override fun isAnyTypeEnabled(): Boolean {
    return isTypeEnabled(MediaType.PHOTO) || isTypeEnabled(MediaType.MOVIE)
  }

  override suspend fun enumerateLocalFiles(): List<FileEntry> {
    val list = mutableListOf<FileEntry>()
    if (isTypeEnabled(MediaType.PHOTO)) enumerateByFileType(MediaType.PHOTO, list)
    if (isTypeEnabled(MediaType.MOVIE)) enumerateByFileType(MediaType.MOVIE, list)
    // Each query is already size-ordered, but movies are appended after photos, so the combined
    // list is sorted again: photo sizes 1 and 5 followed by a movie of size 2 become 1, 2, 5.
    if (list.size > 1) list.sortBy { it.size }
    return list
  }

  suspend fun enumerateByFileType(
    type: MediaType,
    result: MutableList<FileEntry>,
  ) {
    val uri = contentUriFor(type)
    val cursor = try {
      resolver.query(uri,
        MediaFileInfo.PROJECTION, null, null,
        "${MediaStore.Images.ImageColumns.SIZE} ASC")
    } catch (e: Exception) {
      // When the query fails, the error is logged and this type adds no entries and no counts.
      Logger2.instance().log(e)
      return
    }
    cursor?.use { cur ->
      when (type) {
        // The counts include every row before the backed-up and candidate filters, and a null
        // cursor adds nothing.
        MediaType.PHOTO -> stats.photoCount += cur.count
        MediaType.MOVIE -> stats.movieCount += cur.count
      }
      while (cur.moveToNext()) {
        try {
          val fileInfo = MediaFileReader.fromCursor(cur, contentUriFor(type))
          if (backupChecker.isAlreadyBackedUp(fileInfo)) {
            stats.alreadyBackedUp++
          } else {
            val entry = FileEntry(fileInfo)
            if (entry.isBackupCandidate) result += entry else stats.skippedFiltered++
          }
        } catch (e: Exception) {
          // A row that fails to read is logged and skipped, so the rest of the cursor is still
          // walked.
          Logger2.instance().log(e)
        }
      }
    }
  }

  companion object {
    /**
     * 種別ごとの MediaStore コンテンツ URI
     */
    @JvmStatic
    fun contentUriFor(type: MediaType): Uri = when (type) {
      MediaType.PHOTO -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
      MediaType.MOVIE -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
  }
}
