package musicmodel

/** MusicItem under the name this package's callers imports. */
typealias MusicItem = model.MusicItem
