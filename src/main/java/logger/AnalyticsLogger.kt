package logger

/** AnalyticsLogger under the name this package's callers imports. */
typealias AnalyticsLogger = logging.AnalyticsLogger
