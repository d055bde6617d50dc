package app.context

/** AppContext under the name this package's callers imports. */
typealias AppContext = unnamed.AppContext
