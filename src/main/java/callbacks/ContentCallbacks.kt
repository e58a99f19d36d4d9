package callbacks

/** The settings-input listener (app.settings.SettingsListener) under the name ChangeUserSettingsActivity uses. */
typealias ContentCallbacks = app.settings.SettingsListener
