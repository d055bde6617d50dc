package G9

/** AnalyticsTracker under the name this package's callers imports. */
typealias AnalyticsTracker = tracking.AnalyticsTracker
