/*
 * getDefaultFrames returns null in every case here.
 */
package app.exercise.video

object DefaultHolder {
    @JvmStatic
    fun getDefaultFrames(): DefaultFrames? {
        return null
    }
}
