/*
 * Gives the settings host type a name inside the settings package.
 */
package settings

typealias SettingsContext = app.setting.SettingsContext
