package motivation

import android.content.Context
import java.io.File
import unnamed.AppContext

/**
 * The motivation voices by type. The app holds no list of them: each type's list is a plain file in
 * the voice folder (`files/motivation_voice/<type>.txt`), one voice a line, naming the app string
 * that is the voice's text; the voice's recording is `<type>/<name>.mp3`, in that folder once
 * downloaded and on the voice server. A line naming no app string is skipped.
 */
object MotivationVoices {
    private const val FOLDER = "motivation_voice"

    val primaryVoices: List<MotivationVoice> get() = load("primary")

    val secondaryVoices: List<MotivationVoice> get() = load("secondary")

    val extraVoices: List<MotivationVoice> get() = load("extra")

    fun all(): List<MotivationVoice> = primaryVoices + secondaryVoices + extraVoices

    fun folder(context: Context): File = File(context.filesDir, FOLDER)

    /** Where [voice]'s recording is kept. */
    fun fileOf(context: Context, voice: MotivationVoice): File = File(folder(context), voice.detail)

    /** The downloaded recording of the voice that says [text], or null. */
    fun downloadedFile(context: Context, text: String?): File? =
        all().firstOrNull { context.getString(it.textRes) == text }
            ?.let { fileOf(context, it) }
            ?.takeIf { it.isFile && it.length() > 0 }

    private fun load(type: String): List<MotivationVoice> {
        val context = AppContext.get()
        val list = File(folder(context), "$type.txt")
        if (!list.isFile) return emptyList()
        return list.readLines().map { it.trim() }.filter { it.isNotEmpty() }.mapNotNull { name ->
            val textRes = context.resources.getIdentifier(name, "string", context.packageName)
            if (textRes == 0) null else MotivationVoice(name, textRes, "$type/$name.mp3")
        }
    }
}
