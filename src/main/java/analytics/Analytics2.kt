package analytics

/** Analytics2 under the name this package's callers imports. */
typealias Analytics2 = app.analytics.Analytics2
