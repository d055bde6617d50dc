package diagnostics

/** LogTags under the name this package's callers imports. */
typealias Diagnostics = logging.LogTags
