package model;

import io.realm.RealmObject;

import java.util.Date;

/**
 * A backup kept in Realm: which user (userId) backed up what (key), how (backupType, 0 being the
 * kind whose presence the settings screen checks) and when (backupDate, the latest one first in
 * the latest-backup query). A key may have several records; readers keep the first per key.
 */
public class BackupRecord extends RealmObject {
    private String key;
    private String userId;
    private int backupType;
    private Date backupDate;

    public BackupRecord() {}

    public BackupRecord(String key, String userId, int backupType, Date backupDate) {
        this.key = key;
        this.userId = userId;
        this.backupType = backupType;
        this.backupDate = backupDate;
    }

    public String getKey() {
        return key;
    }

    public String getUserId() {
        return userId;
    }

    public int getBackupType() {
        return backupType;
    }

    public Date getBackupDate() {
        return backupDate;
    }
}
