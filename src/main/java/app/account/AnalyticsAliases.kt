package app.account

// The app's analytics names under the package the label picker imports them from.
typealias Analytics = app.analytics.Analytics
typealias AnalyticsEvent = app.analytics.AnalyticsEvent
typealias AnalyticsTracker = app.analytics.AnalyticsTracker
/** Where the label screens were opened from; the picker receives it as analytics.LabelTopEvent. */
typealias LabelTopEvent = analytics.LabelTopEvent
