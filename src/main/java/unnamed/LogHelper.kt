package unnamed

/** LogHelper under the name this package's callers imports. */
typealias LogHelper = logging.LogHelper
