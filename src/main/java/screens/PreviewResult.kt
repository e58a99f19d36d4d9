package screens

/** What the preview reports under "key_preview_result" when its last file went away. */
enum class PreviewResult {
    DELETED,
    DELETION_CANCELED,
}
