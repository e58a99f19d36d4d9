package m7

// The analytics layer under its short package name: aliases of analytics.*.
typealias Analytics = analytics.Analytics
typealias AnalyticsEvent = analytics.AnalyticsEvent

/** How a backup was started (the "mode" parameter of the backup events). */
enum class BackupMode(val value: String) {
    MANUAL_ALL("manual_all"),
    MANUAL_SELECT("manual_select"),
    AUTO_ALL("auto_all"),
}
