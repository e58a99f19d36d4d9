package app.auth;

/** A file deletion's result as the preview's delete action names it. */
public enum DeleteStatus {
    OK,
    DELETE_FAILED,
    FILE_NOT_FOUND,
    AUTH_ERROR
}
