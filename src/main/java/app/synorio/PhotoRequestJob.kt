/*
 * Sends one label request for a file without touching shared batch state.
 */
package app.synorio

internal suspend fun photoRequest(
    fileClient: FileClient,
    fileId: String,
    path: String,
    options: FileOptions
): FileResult {
    return fileClient.request(fileId, path, options)
}
