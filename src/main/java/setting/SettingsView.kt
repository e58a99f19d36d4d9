package setting

/** The settings screen as its presenter (TaskHolder kind 2) sees it; SettingsActivity implements it. */
interface SettingsView
