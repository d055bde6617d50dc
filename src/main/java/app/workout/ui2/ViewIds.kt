package app.workout.ui2

import renrenex.heightincreaseexercise.tallerexercise.R

/** The views of this package's list rows. */
object ViewIds {
    @JvmField val infoTitle = R.id.info_title
    @JvmField val infoContent = R.id.info_content
}
