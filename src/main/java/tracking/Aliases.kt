package tracking

// The analytics layer under this package name: aliases of analytics.*.
typealias Analytics = analytics.Analytics
typealias AnalyticsEvent = analytics.AnalyticsEvent
