package calls

/**
 * The settings presenter's user API task (kind 15), under the name TaskHolder gives it: its user
 * info request runs through SettingsRefreshCoroutine.
 */
typealias SuspendCall = app.cloud.ApiTask
