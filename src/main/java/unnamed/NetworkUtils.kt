package unnamed

/** NetworkUtils under the name this package's callers import: app.action's. */
typealias NetworkUtils = app.action.NetworkUtils
