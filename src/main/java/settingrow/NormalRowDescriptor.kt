/*
 * Lets code written against NormalRowDescriptor build ClickableItem rows that show a value.
 */
package settingrow

typealias NormalRowDescriptor = settingitem.ClickableItem
