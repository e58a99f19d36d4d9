/*
 * Initializes the given activity's presenter from a suspending call.
 */
package app.preview

import jp.co.ralsanor.mypocket.cloud.previewbase.RelabelFileActivity

class PresenterLoadCoroutine(private val activity: RelabelFileActivity) {
    public suspend fun run() {
        activity.presenter.initialize()
    }
}
