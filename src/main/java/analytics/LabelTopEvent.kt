package analytics

/** The screen an action started from (the "from" parameter of an event; also passed as an extra). */
enum class LabelTopEvent {
    AFTER_COACHMARK, LABEL_TOP, MOVIE_LIST, PHOTO_LIST, PREVIEW, SEARCH_RESULT, SUBSCRIPTION_COMPLETED, TUTORIAL;

    val value: String get() = name.lowercase()
}
