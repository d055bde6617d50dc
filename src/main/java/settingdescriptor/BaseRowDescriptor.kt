/*
 * Lets code written against BaseRowDescriptor build settings.SettingItem rows directly.
 */
package settingdescriptor

typealias BaseRowDescriptor = settings.SettingItem
