/*
 * Runs the presenter's cleaner with a background request origin and suspends until it returns.
 */
package backup2

import app.synorio.RequestOrigin

suspend fun backgroundDispatchContinuation(presenter: DownloadPresenter) {
    presenter.cleaner.runSuspend(RequestOrigin.BACKGROUND)
}
