package app.callback

/** The day/row tap callback under the name this package's callers import. */
typealias DayClickCallback<T> = callbacks.DayClickCallback<T>
