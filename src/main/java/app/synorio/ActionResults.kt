package app.synorio

import app.auth.ApiStatus

/**
 * One file's outcome of attaching or detaching a label: the status of the edit (SUCCESS when the
 * label was already attached), the server's error code, and whether the label turned out to be
 * already attached / already deleted.
 */
data class ActionEditResult(
    val sourceWebMediaId: String,
    val status: ApiStatus,
    val detailErrorCode: String? = null,
    val labelAlreadyAttached: Boolean = false,
    val labelAlreadyDeleted: Boolean = false,
)

/** The outcome of a label edit over many files, by file id. */
data class ActionResults(
    val isCanceled: Boolean,
    val detailErrorCode: String?,
    val successWebIds: Set<String>,
    val sucAlrWebIds: Set<String>,
    val failWebIds: Set<String>,
    val skipWebIds: Set<String>,
)
