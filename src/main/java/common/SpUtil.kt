package common

/** The app preferences (app.fitness.PrefUtil) under the name this package's callers import. */
typealias SpUtil = app.fitness.PrefUtil
