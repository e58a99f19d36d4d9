/*
 * Reloads the preview by running the presenter's news feed loader with a request marked as
 * user-originated.
 */
package app.preview

import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity

import app.synorio.RequestOrigin

/**
 * プレビューの再読込を要求する。
 */
internal class ReloadPreviewAction(
    private val activity: PreviewActivity
) {
    suspend operator fun invoke() {
        val manager = activity.presenter.newsFeedLoader
        manager.runSuspend(RequestOrigin.USER)
    }
}
