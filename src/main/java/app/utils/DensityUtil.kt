package app.utils

/** display.DensityUtil under the name this package's callers import. */
typealias DensityUtil = display.DensityUtil
