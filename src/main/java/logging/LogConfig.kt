package logging

/** LogTags under the name this package's callers imports. */
typealias LogConfig = logging.LogTags
