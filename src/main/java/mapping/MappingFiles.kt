package mapping

import android.content.Context
import androidx.core.content.WorkoutResourceConfig
import java.io.File

/** Where the downloaded action mapping is kept. */
object MappingFiles {
    @JvmStatic fun getMappingFile(context: Context): File = File(File(context.filesDir, "actions"), WorkoutResourceConfig.mappingKey())
}
