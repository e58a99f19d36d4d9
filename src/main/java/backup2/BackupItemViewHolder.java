/*
 * View holder that keeps its BackupPresenter binding and the ThumbnailHolder that owns it, and
 * carries the BackupSelectionMarker type. The presenter's root must be a ConstraintLayout, or the
 * constructor's cast throws.
 */
package backup2;

import androidx.constraintlayout.widget.ConstraintLayout;

import presenter.BackupPresenter;

public final class BackupItemViewHolder extends J1.d0_2 implements BackupSelectionMarker {
    public final BackupPresenter binding;
    public final ThumbnailHolder parentAdapter;
    public p8.t0_2 selectionFlag;

    public BackupItemViewHolder(ThumbnailHolder thumbnailHolder, BackupPresenter backupPresenter) {
        super((ConstraintLayout) backupPresenter.root);
        this.parentAdapter = thumbnailHolder;
        this.binding = backupPresenter;
    }
}
