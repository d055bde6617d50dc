package app.settings

/** The music settings under the name the music dialogs import. */
typealias Settings = config.Settings
