package util

/** EventLogger under the name this package's callers imports. */
typealias EventLogger = analytics.EventLogger
