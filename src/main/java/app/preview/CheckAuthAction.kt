/*
 * Asks the presenter to check the file currently shown, then updates the activity's menu icon from
 * that outcome.
 */
package app.preview

import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity

/** メニューアイコンを更新する。 */
internal class CheckAuthAction(
    private val activity: PreviewActivity
) {
    suspend operator fun invoke() {
        val presenter = activity.presenter
        val fileName = activity.getCurrentFileName()
        val outcome = presenter.checkFile(fileName)
        activity.updateMenuIcon(outcome)
    }
}
