package app.analytics

// The analytics layer under this package name: aliases of analytics.*.
typealias Analytics = analytics.Analytics
typealias AnalyticsEvent = analytics.AnalyticsEvent
typealias LabelTopEvent = analytics.LabelTopEvent
typealias EventLogger = analytics.Analytics
typealias EventType = analytics.AnalyticsEvent

/** What presenters are given to log events with (analytics.Analytics in the app). */
interface AnalyticsTracker {
    fun track(event: analytics.AnalyticsEvent)
}
