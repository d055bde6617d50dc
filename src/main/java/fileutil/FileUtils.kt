package fileutil

/** FileUtils under the name MusicDirectories imports. */
typealias FileUtils = app.ui2.FileUtils
