package analytics

// Other names the files give the one analytics singleton.
typealias AnalyticsManager = Analytics
typealias AnalyticsLogger = Analytics
typealias EventTracker = Analytics
