/*
 * Photo or movie, shown as preview or list; read from the share dialog's arguments.
 */
package app.fileshare;

public enum MediaViewMode {
    PHOTO_PREVIEW,
    MOVIE_PREVIEW,
    PHOTO_LIST,
    MOVIE_LIST;
}
