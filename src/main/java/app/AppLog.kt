package app

/** LogTags under the name this package's callers imports. */
typealias AppLog = logging.LogTags
