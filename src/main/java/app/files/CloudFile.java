package app.files;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A file already backed up, kept in Realm: its name (primary key, so a new upload of the same name
 * updates the record) and the modification time it had when uploaded. The backup skips a local
 * file whose record is at least as new as the file.
 */
public class CloudFile extends RealmObject {
    @PrimaryKey
    private String fileName;
    private Date modifiedAt;

    public CloudFile() {}

    public CloudFile(String fileName, Date modifiedAt) {
        this.fileName = fileName;
        this.modifiedAt = modifiedAt;
    }

    public String fileName() {
        return fileName;
    }

    public Date modifiedAt() {
        return modifiedAt;
    }
}
