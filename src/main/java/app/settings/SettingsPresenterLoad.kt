/*
 * Starts the presenter's file count load from a suspending call.
 */
package app.settings

import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity

internal suspend fun SettingsActivity.presenterLoad() {
    presenter.loadFileCount()
}
