package base

/** AppContext under the name this package's callers imports. */
typealias AppContext = unnamed.AppContext
