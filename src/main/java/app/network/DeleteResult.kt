package app.network

/** Outcome of deleting files from the cloud: the ids deleted, the ids that failed, and an auth error's message ("" when none). */
class DeleteResult(val successFileIds: List<String>, val failedFileIds: List<String>, val errorMessage: String)
