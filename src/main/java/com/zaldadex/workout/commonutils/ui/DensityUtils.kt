package com.zaldadex.workout.commonutils.ui

/** The dp conversion of utils.DensityUtils under the name these callers import. */
typealias DensityUtils = utils.DensityUtils
