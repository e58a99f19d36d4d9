package transfer

/** How a file transfer ended: shown as a snackbar (completed) or an error dialog (failed). */
enum class TransferResult {
    COMPLETED,
    FAILED,
}
