package renrenex.heightincreaseexercise.tallerexercise.activity.feedback

import java.io.Serializable

/** What the feedback screen keeps across a restart: attached photos and selected tags. */
data class FeedbackState(val photos: List<ImageItem>, val tags: List<Boolean>) : Serializable
