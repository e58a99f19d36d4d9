package backup2

/**
 * The preview's result as the list reads it, in the order of the values the preview writes
 * (screens.PreviewResult: DELETED, DELETION_CANCELED).
 */
enum class PreviewResultType {
    UPDATE,
    INSERT,
}
