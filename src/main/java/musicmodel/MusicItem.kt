package musicmodel

/** MusicItem under the name the music lists import. */
typealias MusicItem = model.MusicItem
