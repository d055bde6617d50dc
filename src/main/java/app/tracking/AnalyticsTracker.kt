package app.tracking

/** AnalyticsTracker under the name this package's callers imports. */
typealias AnalyticsTracker = tracking.AnalyticsTracker
