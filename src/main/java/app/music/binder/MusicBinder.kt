package app.music.binder

/** The music service's binder under the name MusicLifecycleObserver imports. */
typealias MusicBinder = binder.MusicBinder
