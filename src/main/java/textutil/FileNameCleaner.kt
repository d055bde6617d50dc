package textutil

/** Turns a file name into a display name. */
object FileNameCleaner {
    /** Replaces runs of symbols (anything but letters, digits and spaces) by one space, trimmed. */
    @JvmStatic
    fun cleanSymbols(name: String): String =
        name.replace(Regex("[^\\p{L}\\p{N} ]+"), " ").replace(Regex(" {2,}"), " ").trim()
}
