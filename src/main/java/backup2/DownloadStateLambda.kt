/*
 * Clears the view's reload flag, then syncs the presenter's secondary CacheRepository.
 */
package backup2

import app.category.CacheRepository

suspend fun DownloadStateLambda(view: LabelTopFragment) {
    view.needReload = false
    val presenter = view.presenter
    val manager = presenter.secondary as CacheRepository
    manager.sync()
}
