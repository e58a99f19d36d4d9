package app.cloud.callback;

/** What a storage permission is asked for. */
public enum PermissionType {
    DOWNLOAD,
    UPLOAD
}
