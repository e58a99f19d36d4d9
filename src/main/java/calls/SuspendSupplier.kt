package calls

/**
 * The settings presenter's second task (kind 14), kept in its fourth slot. Its loads now run
 * through ServiceStatusCoroutine and SettingsRefreshCoroutine, so nothing calls it.
 */
class SuspendSupplier(private val kind: Int)
