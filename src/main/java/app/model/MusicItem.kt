package app.model

/** MusicItem under the name this package's callers imports. */
typealias MusicItem = model.MusicItem
