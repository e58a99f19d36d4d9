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
    /** Labels attached to files: how many took it, how many were skipped or failed, the label, the screen. */
    fun trackLabelAction(event: analytics.AnalyticsEvent, succeeded: Int, failed: Int, labelName: String, from: analytics.LabelTopEvent)
    /** A label was created on the screen named by from. */
    fun trackCreateLabel(from: analytics.LabelTopEvent)
}
