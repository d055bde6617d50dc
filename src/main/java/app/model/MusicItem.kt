package app.model

/** MusicItem under the name HeightMusicRepository imports. */
typealias MusicItem = model.MusicItem
