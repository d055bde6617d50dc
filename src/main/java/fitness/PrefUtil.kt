package fitness

/** PrefUtil under the name this package's callers import. */
typealias PrefUtil = app.fitness.PrefUtil
