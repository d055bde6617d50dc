package app.startup

/** The start-up preference opener under the name MainApplication imports. */
typealias StartupInitializer = startup.StartupInitializer
