package androidx.core.content

import android.content.Context
import java.io.File

/** The action downloader's view of the configuration [e_2]. */
object AppConfig {
    val context: Context get() = e_2.d()

    /** Frame type downloaded when a caller names none (the configured animation type). */
    val defaultActionId: Int get() = ActionSettings.getType()

    var isPreview: Boolean = false

    val assetName: String get() = e_2.mappingName()

    val assetDir: String get() = e_2.f()

    val mappingType: Int get() = e_2.m()

    fun defaultOnly(): Boolean = false

    /** Address of the remote mapping: the download host setting and the mapping name. */
    fun mappingKey(): String = e_2.downloadHost.trimEnd('/') + File.separator + e_2.mappingKey()

    fun requireSame(): Boolean = e_2.requireSame()
}
