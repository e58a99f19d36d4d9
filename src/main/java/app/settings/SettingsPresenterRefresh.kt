/*
 * Refreshes settings by suspending on the presenter's user info load.
 */
package app.settings

import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity

internal suspend fun SettingsActivity.refresh() {
    presenter.loadUserInfo()
}
