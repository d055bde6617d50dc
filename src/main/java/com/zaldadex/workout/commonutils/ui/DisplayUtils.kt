package com.zaldadex.workout.commonutils.ui

/** dp to whole pixels (rounded) of utils.DensityUtils under the name these callers import. */
typealias DisplayUtils = utils.DensityUtils
