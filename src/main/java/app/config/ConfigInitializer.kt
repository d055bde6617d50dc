package app.config

/** The one-time set-up under the name ReminderSettingFragment imports: the same as app.init.StartupInitializer. */
typealias ConfigInitializer = app.init.StartupInitializer
