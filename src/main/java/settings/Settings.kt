package settings

/** The music settings under the name MusicDownloader imports. */
typealias Settings = config.Settings
