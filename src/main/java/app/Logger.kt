package app

/** Logger under the name this package's callers imports. */
typealias Logger = logging.Logger
