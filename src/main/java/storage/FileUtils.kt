package storage

/** FileUtils (app.ui2) under the name this package's callers import. */
typealias FileUtils = app.ui2.FileUtils
