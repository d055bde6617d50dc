package androidx.core.content

import android.content.Context
import java.io.File

/** The action downloader's view of the configuration [WorkoutResourceConfig]. */
object AppConfig {
    val context: Context get() = WorkoutResourceConfig.getContext()

    /** Frame type downloaded when a caller names none (the configured animation type). */
    val defaultActionId: Int get() = ActionSettings.getType()

    var isPreview: Boolean = false

    val assetName: String get() = WorkoutResourceConfig.mappingName()

    val assetDir: String get() = WorkoutResourceConfig.assetDir()

    val mappingType: Int get() = WorkoutResourceConfig.assetReaderType()

    fun defaultOnly(): Boolean = false

    /** Address of the remote mapping: the download host setting and the mapping name. */
    fun mappingKey(): String = WorkoutResourceConfig.downloadHost.trimEnd('/') + File.separator + WorkoutResourceConfig.mappingKey()

    fun requireSame(): Boolean = WorkoutResourceConfig.requireSame()
}
