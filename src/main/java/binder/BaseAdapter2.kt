package binder

/** app.adapter.BaseAdapter2 under the name this package's callers import. */
typealias BaseAdapter2<T, VH> = app.adapter.BaseAdapter2<T, VH>
