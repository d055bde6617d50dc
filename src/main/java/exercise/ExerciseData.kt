package exercise

/** The language index the exercise texts are read in. */
object ExerciseData {
    private var language: Int = 0

    @JvmStatic
    fun setLanguage(index: Int) {
        language = index
    }

    @JvmStatic
    fun getLanguage(): Int = language
}
