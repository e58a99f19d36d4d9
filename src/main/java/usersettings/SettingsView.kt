package usersettings

/** The view of the change-user-settings presenter (UserSettingsView) under the name ChangeUserSettingsActivity uses. */
typealias SettingsView = UserSettingsView
