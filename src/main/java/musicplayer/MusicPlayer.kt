package musicplayer

/** The bound music service's player under the name the music card imports. */
typealias MusicPlayer = binder.MusicBinder
