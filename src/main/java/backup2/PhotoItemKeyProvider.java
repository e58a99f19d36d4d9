/*
 * Key provider for a BackupItemViewHolder row. a returns the holder's c(). b returns the fileId of
 * the file at that index in the adapter's source. c reports the source's selection mode and does
 * not look at the touch event.
 */
package backup2;

import android.view.MotionEvent;

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile;

public final class PhotoItemKeyProvider extends I1.l_2 {
    public final BackupItemViewHolder holder;
    public final ThumbnailHolder parentAdapter;

    public PhotoItemKeyProvider(BackupItemViewHolder backupItemViewHolder, ThumbnailHolder thumbnailHolder) {
        this.holder = backupItemViewHolder;
        this.parentAdapter = thumbnailHolder;
    }

    @Override // I1.l_2
    public final int a() {
        return this.holder.c();
    }

    @Override // I1.l_2
    public final String b() {
        SynoRioFile file = this.parentAdapter.source.getFile(this.holder.c());
        String fileId = file != null ? file.getFileId() : null;
        // A missing file or a null id falls back to key_empty_item, which SelectionGuard refuses
        // to select.
        if (fileId == null) {
            return "key_empty_item";
        }
        return fileId;
    }

    @Override // I1.l_2
    public final boolean c(MotionEvent event) {
        return this.parentAdapter.source.isSelectionMode();
    }
}
