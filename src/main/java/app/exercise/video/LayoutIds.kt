package app.exercise.video

import renrenex.heightincreaseexercise.tallerexercise.R

/** The layouts of this package's players. */
object LayoutIds {
    @JvmField val videoPlayer = R.layout.video_player
}
