package app.settings

/** A screen whose text fields are checked by SettingsTextWatcher (mode 2): ChangeUserSettingsActivity. */
interface SettingsListener
