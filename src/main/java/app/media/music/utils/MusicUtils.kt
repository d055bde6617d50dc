package app.media.music.utils

/** The music formatting helpers under the name the music lists import. */
typealias MusicUtils = MusicFormatter
