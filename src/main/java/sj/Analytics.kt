package sj

/** Analytics under the name this package's callers imports. */
typealias Analytics = app.analytics.Analytics
