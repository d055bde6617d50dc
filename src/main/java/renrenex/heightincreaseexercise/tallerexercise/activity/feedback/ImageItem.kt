package renrenex.heightincreaseexercise.tallerexercise.activity.feedback

import java.io.File
import java.io.Serializable

/**
 * One cell of the feedback photo strip: 0 empty placeholder, 1 add button, 2 a photo ([file]),
 * 3 the limit marker shown once five photos are attached.
 */
data class ImageItem(val type: Int = 0, val file: File? = null) : Serializable
