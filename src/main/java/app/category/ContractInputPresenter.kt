package app.category

import app.auth.ApiStatus
import jp.co.ralsanor.mypocket.cloud.entities.response.CreateCategoryResponseData

/**
 * The outcome of creating a label (S10): the server status, what it means for the label, the
 * created label (on success) and the server's error code.
 */
class ContractInputPresenter(
    val apiStatus: ApiStatus,
    val status: CategoryStatus,
    val data: CreateCategoryResponseData?,
    val error: String,
) {
    enum class Status {
        SUCCESS,
        DUPLICATE,
        AUTH,
        FAILED,
    }
}
