package androidx.core.content.res

import androidx.core.content.AppConfig
import androidx.core.content.db.ActionDownload
import androidx.core.content.db.ActionJson
import androidx.core.content.WorkoutResourceConfig
import downloads.ActionDownloadManager
import java.io.File

/**
 * One downloadable resource of an action (its attributes, its texts or one kind of frames) at one
 * version. It is fetched from `<download host>/<path>` into `files/<path>` and unpacked into the
 * `data` folder beside it, where the player reads it.
 */
open class ActionResource(val id: Int, val resourceKey: String, var version: Int) {
    var fallback = false
    open val type: Int = -1

    val v: Int get() = version
    val name: String get() = "${id}_$resourceKey"
    val path: String get() = ActionPaths(resourceKey, id, version).path()
    val url: String get() = WorkoutResourceConfig.downloadHost.trimEnd('/') + "/" + path
    val file: File get() = File(AppConfig.context.filesDir, path)

    /** Where the resource's zip is unpacked. */
    val dataDir: File get() = File(file.parentFile, "data")

    /** True when a version is wanted that neither the bundled [download] nor an earlier download holds. */
    fun needsDownload(download: ActionDownload?): Boolean {
        if (version < 0) return false
        if ((download?.getVersion(resourceKey) ?: -1) >= version) return false
        return !d()
    }

    /** Unpacked already. */
    fun d(): Boolean =
        (ActionDownloadManager.getDownload(id)?.getVersion(resourceKey) ?: -1) >= version && dataDir.isDirectory

    /** Marks it unpacked: the device now holds this version. */
    fun q() = ActionDownloadManager.record(id, resourceKey, version, this !is AttrResource && this !is TextResource)

    fun h(): String = name
    fun l(): String = path
    fun n(): Int = version

    override fun toString(): String = "ActionResource($id, $resourceKey, $version)"
}

typealias VersionedResource = ActionResource

class AttrResource(id: Int, version: Int) : ActionResource(id, ActionJson.ATTR, version)

class TextResource(id: Int, version: Int) : ActionResource(id, ActionJson.TEXT, version)

/** Frames as a list of images. */
class ImageResource(id: Int, version: Int, val isMan: Boolean, val isWhite: Boolean) :
    ActionResource(id, ActionJson.modelKey(ResourceTypes.IMAGE), version) {
    override val type = ResourceTypes.IMAGE
}

/** Frames as one animation file per gender. */
class PathResource(id: Int, version: Int, val isMan: Boolean, val isWhite: Boolean) :
    ActionResource(id, ActionJson.modelKey(ResourceTypes.PATH), version) {
    override val type = ResourceTypes.PATH
}

/** Frames of another kind (video and the like), read from their folder. */
class ExtraResource(id: Int, version: Int, override val type: Int) :
    ActionResource(id, ActionJson.modelKey(type), version)

/** All resources of one action. */
class ActionResources(val actionId: Int, val resources: List<ActionResource>, val flags: Int) {
    val id: Int get() = actionId
}
typealias ActionGroup = ActionResources

object ResourceTypes {
    const val IMAGE = 0
    const val PATH = 1
    const val VIDEO = 2

    @JvmStatic fun getTypes(): List<Int> = listOf(IMAGE, PATH, VIDEO)

    @JvmStatic fun createResource(type: Int, actionId: Int, version: Int, isMan: Boolean, isWhite: Boolean): ActionResource =
        when (type) {
            IMAGE -> ImageResource(actionId, version, isMan, isWhite)
            PATH -> PathResource(actionId, version, isMan, isWhite)
            else -> ExtraResource(actionId, version, type)
        }
}

/** Relative path of a resource's zip: `actions/<action>/<key>/<version>/<key>.zip`. */
class ActionPaths(private val key: String, private val actionId: Int, private val version: Int) {
    fun path(): String = "actions/$actionId/$key/$version/$key.zip"

    companion object {
        @JvmStatic fun create(modelId: Int, actionId: Int, version: Int, isRelease: Boolean, isVip: Boolean): ActionPaths =
            ActionPaths(ActionJson.modelKey(modelId) + if (isVip) "_vip" else "", actionId, version)
    }
}
