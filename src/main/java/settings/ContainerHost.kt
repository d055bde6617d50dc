package settings

/** A screen that hosts a settings list (see [app.setting.SettingsContext]). */
typealias ContainerHost = app.setting.SettingsContext
