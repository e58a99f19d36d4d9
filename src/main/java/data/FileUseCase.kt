package data

/** The file operations of the preview, over the given API client. */
class FileUseCase(val apiClient: Any?)
