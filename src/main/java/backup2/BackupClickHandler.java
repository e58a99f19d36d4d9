/*
 * Click listener for BackupActivity's manual backup controls, chosen by index. Index 0 backs up
 * with no item list, and any other value opens a pick of images and videos. Each click first
 * reports its analytics event and its BackupAction through BackupActivity.dispatchTutorialCommand.
 */
package backup2;

import android.view.View;

import account.PermissionHelper;
import analytics.AnalyticsEvent;
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity;
import permission.PermissionRequester;

public final class BackupClickHandler implements View.OnClickListener {
    public final BackupActivity activity;
    /**
     * Passed unchanged to dispatchTutorialCommand with every click.
     */
    public final BackupAction backupClickSource;
    public final int index;

    public BackupClickHandler(final BackupActivity activity, final BackupAction backupAction, final int index) {
        this.index = index;
        this.activity = activity;
        this.backupClickSource = backupAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        BackupAction backupAction = this.backupClickSource;
        BackupActivity backupActivity = this.activity;
        switch (index) {
            case 0: {
                int intValue = BackupActivity.DEFAULT_FLAG;
                BackupActivity.dispatchTutorialCommand(AnalyticsEvent.MANUAL_ALL_BACKUP_START, backupAction);
                // Passes null in place of a URI list, matching the MANUAL_ALL_BACKUP_START event
                // sent just before.
                backupActivity.startManualBackup(null);
                return;
            }
            default: {
                int intValue = BackupActivity.DEFAULT_FLAG;
                BackupActivity.dispatchTutorialCommand(AnalyticsEvent.MANUAL_SELECT_BACKUP_START, backupAction);
                PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                // Without media permission nothing is launched, even though the select event has
                // already been dispatched.
                if (PermissionHelper.hasMediaPermission(new PermissionRequester(backupActivity))) {
                    String[] mimeTypes = {"image/*", "video/*"};
                    backupActivity.resultLauncher.launch(mimeTypes);
                }
                return;
            }
        }
    }
}
