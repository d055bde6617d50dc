package app.main2

import app.history.ActivityLevelResources
import app.resource2.DrawableRes

/** The large cover of a 30-day plan: plan 0 (under 18) when [planZero], else plan 1. */
fun ActivityLevelResources.getLargeCover(planZero: Boolean): Int =
    if (planZero) DrawableRes.planZeroLargeCover else DrawableRes.planOneLargeCover

/** The small cover of a 30-day plan: plan 0 (under 18) when [planZero], else plan 1. */
fun ActivityLevelResources.getSmallCover(planZero: Boolean): Int =
    if (planZero) DrawableRes.planZeroSmallCover else DrawableRes.planOneSmallCover
