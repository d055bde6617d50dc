package hl

/** EventTracker under the name this package's callers imports. */
typealias EventTracker = tracking.EventTracker
