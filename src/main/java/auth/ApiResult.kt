package auth

import app.auth.ApiStatus

/** How a server call ended: its status, the server's error code and message ("" when none). */
open class ApiResult(val status: ApiStatus, val code: String, val message: String) {
    /** The status and code under the names the backup uploader reads. */
    val state: ApiStatus get() = status
    val errorCode: String get() = code

    override fun equals(other: Any?) =
        other is ApiResult && other.status == status && other.code == code && other.message == message

    override fun hashCode() = (status.hashCode() * 31 + code.hashCode()) * 31 + message.hashCode()

    override fun toString() = "${javaClass.simpleName}(status=$status, code=$code, message=$message)"
}
