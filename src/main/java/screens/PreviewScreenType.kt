package screens

/**
 * Which list the preview pages through. Same order as the list's backup2.ScreenType, which the
 * list passes as "screen_type": photo, movie, label, face, month search photo / movie.
 */
enum class PreviewScreenType {
    PREVIEW_PHOTO,
    PREVIEW_MOVIE,
    PREVIEW_LABEL_PHOTO,
    PREVIEW_LABEL_MOVIE,
    PREVIEW_CALENDAR_PHOTO,
    PREVIEW_CALENDAR_MOVIE,
}
