package ui

/** LogTags under the name this package's callers imports. */
typealias LogTags = logging.LogTags
