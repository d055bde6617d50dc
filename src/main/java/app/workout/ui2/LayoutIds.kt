package app.workout.ui2

import renrenex.heightincreaseexercise.tallerexercise.R

/** The layouts of this package's lists. */
object LayoutIds {
    @JvmField val itemExtInfo = R.layout.item_ext_info
}
