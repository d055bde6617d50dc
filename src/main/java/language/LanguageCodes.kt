package language

/** The languages the app is translated into, by index; index 0 is the default (English). */
object LanguageCodes {
    private val codes = arrayOf(
        "en", "de", "es", "fr", "it", "pt", "ru", "ja", "ko", "zh", "ar", "tr", "nl", "pl", "in", "vi", "th"
    )

    @JvmStatic
    fun getCode(index: Int): String = codes.getOrElse(index) { codes[0] }

    @JvmStatic
    fun indexOf(code: String): Int = codes.indexOf(code)

    @JvmStatic
    fun count(): Int = codes.size
}
