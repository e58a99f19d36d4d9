package backup2;

/**
 * What a photo/movie list shows (argument "screen_type"). The order is the one that
 * ResultEventHandler's message table reads by ordinal: photo, movie, label, face, then the two
 * month searches. Other screens name the same values CATEGORY, FACE, SEARCH_PHOTO, SEARCH_MOVIE.
 */
public enum ScreenType {
    PHOTO,
    MOVIE,
    TAG_PHOTO,
    FACE_SEARCH,
    SEARCH_RESULT_PHOTO,
    SEARCH_RESULT_MOVIE;

    public static final ScreenType CATEGORY = TAG_PHOTO;
    public static final ScreenType FACE = FACE_SEARCH;
    public static final ScreenType SEARCH_PHOTO = SEARCH_RESULT_PHOTO;
    public static final ScreenType SEARCH_MOVIE = SEARCH_RESULT_MOVIE;
}
