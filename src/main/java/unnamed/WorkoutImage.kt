package unnamed

/**
 * A workout's picture: a drawable resource id written as digits, or else an image path ("" for
 * none).
 */
class WorkoutImage(private val value: String) {
    fun isResource(): Boolean = value.isNotEmpty() && value.all { it.isDigit() }

    fun getResourceId(): Int = if (isResource()) value.toInt() else 0

    fun getResId(): Int = getResourceId()

    fun getImagePath(): String = if (isResource()) "" else value

    fun getPath(): String = getImagePath()
}
