package dates

/** DateUtils under the name this package's callers imports. */
typealias DateUtils = app.locale.DateUtils
