/*
 * Makes the day-tap callback interface of package callbacks usable under this package.
 */
package callback

typealias DayClickCallback<T> = callbacks.DayClickCallback<T>
