/*
 * Holds the views of the backup status card in final fields, each set once by the constructor. Two
 * fields are not passed in but derived from the arguments: the card content is the all-backup
 * button's parent, and the thumbnail field is an alias of another view.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.ralsanor.mypocket.cloud.views.DiskUsageView;
import jp.co.ralsanor.mypocket.cloud.views.progress.UploadProgressView;

/** The views of backup_status_view (BackupView's status card). */
public final class ContractInputBinding {
    /**
     * Nineteen fields come straight from the constructor arguments, one field per argument, in the
     * same order.
     */
    public final ImageButton allBackupButton;
    public final ImageView checkmarkAnimationCloudIcon;
    public final TextView completedText;
    public final TextView diskUsageErrorText;
    public final TextView diskUsageText1;
    public final TextView diskUsageText2;
    public final TextView diskUsageText3;
    public final DiskUsageView diskUsageView;
    public final ImageView errorCloudIcon;
    public final View greyFilterView;
    public final TextView lastBackupDateText;
    public final TextView loadingDiskUsageText;
    public final TextView noSpaceLeftText;
    public final ImageView normalCloudIcon;
    public final TextView preparingText;
    public final ImageButton selectBackupButton;
    /**
     * The uploaded file's preview image; this is not the view behind the thumbnail field below,
     * which is the checkmark icon.
     */
    public final ImageView thumbnailImageView;
    public final UploadProgressView uploadProgressView;
    public final TextView uploadingText;
    /** The card's content (the buttons' parent). */
    public final View container;
    /** The animated checkmark image (cleared when its GIF fails to load). */
    public final ImageView thumbnail;

    /**
     * The allBackupButton argument must be non-null and already attached to a parent that is a
     * View, since getParent() on null throws and a non-View parent fails the cast.
     */
    public ContractInputBinding(ImageButton allBackupButton, ImageView checkmarkAnimationCloudIcon, TextView completedText,
            TextView diskUsageErrorText, TextView diskUsageText1, TextView diskUsageText2, TextView diskUsageText3,
            DiskUsageView diskUsageView, ImageView errorCloudIcon, View greyFilterView, TextView lastBackupDateText,
            TextView loadingDiskUsageText, TextView noSpaceLeftText, ImageView normalCloudIcon, TextView preparingText,
            ImageButton selectBackupButton, ImageView thumbnailImageView, UploadProgressView uploadProgressView,
            TextView uploadingText) {
        this.allBackupButton = allBackupButton;
        this.checkmarkAnimationCloudIcon = checkmarkAnimationCloudIcon;
        this.completedText = completedText;
        this.diskUsageErrorText = diskUsageErrorText;
        this.diskUsageText1 = diskUsageText1;
        this.diskUsageText2 = diskUsageText2;
        this.diskUsageText3 = diskUsageText3;
        this.diskUsageView = diskUsageView;
        this.errorCloudIcon = errorCloudIcon;
        this.greyFilterView = greyFilterView;
        this.lastBackupDateText = lastBackupDateText;
        this.loadingDiskUsageText = loadingDiskUsageText;
        this.noSpaceLeftText = noSpaceLeftText;
        this.normalCloudIcon = normalCloudIcon;
        this.preparingText = preparingText;
        this.selectBackupButton = selectBackupButton;
        this.thumbnailImageView = thumbnailImageView;
        this.uploadProgressView = uploadProgressView;
        this.uploadingText = uploadingText;
        // The parent is read only once, here, so if the button later moves to another parent, this
        // field still points to the old one.
        this.container = (View) allBackupButton.getParent();
        // This is the same ImageView object as checkmarkAnimationCloudIcon, so setting an image
        // through either field changes what both show.
        this.thumbnail = checkmarkAnimationCloudIcon;
    }
}
