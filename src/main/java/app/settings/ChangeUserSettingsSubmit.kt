package app.settings

import jp.co.ralsanor.mypocket.cloud.settings.ChangeUserSettingsActivity

internal suspend fun ChangeUserSettingsActivity.submit() {
    // Back navigation finishes before the update is sent; any other screen type sends nothing.
    fragmentHelper.awaitBack()
    when (screenType) {
        ScreenType.USER_NAME -> {
            presenter.updateUserName(binding.input.text.toString())
        }
        ScreenType.LOGIN_ID -> {
            presenter.updateLoginId(binding.input.text.toString())
        }
        ScreenType.USER_INFO -> {
            presenter.updateUserInfo(binding.input.text.toString())
        }
        else -> {}
    }

}
