package audio

import android.content.Context
import java.io.File

/** Prepares the folder that holds the downloaded exercise sounds. */
object AudioLoader {
    private var audioDir: File? = null

    @JvmStatic
    fun init(context: Context) {
        val dir = File(context.filesDir, "audio")
        if (!dir.exists()) dir.mkdirs()
        audioDir = dir
    }

    @JvmStatic
    fun getAudioDir(): File? = audioDir
}
