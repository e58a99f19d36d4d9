package errors

/** Why adding files to a label failed: photos (1, 2), movies (3, 4) or any file (5) in the picker's error titles. */
enum class LabelError {
    PHOTO_UPLOAD, PHOTO_LABEL, MOVIE_UPLOAD, MOVIE_LABEL, OTHER
}
