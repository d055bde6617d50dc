/*
 * Gives models.CountItem a second name, count.CountItem; both name one type.
 */
package count

typealias CountItem = models.CountItem
