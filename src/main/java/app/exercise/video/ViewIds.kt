package app.exercise.video

import renrenex.heightincreaseexercise.tallerexercise.R

/** The views of the video player layout ([LayoutIds.videoPlayer]). */
object ViewIds {
    @JvmField val videoView = R.id.video_view
    @JvmField val frameView = R.id.frame_view
    @JvmField val placeholderView = R.id.placeholder_view
    @JvmField val coverView = R.id.cover_view
    @JvmField val maskView = R.id.mask_view
}
