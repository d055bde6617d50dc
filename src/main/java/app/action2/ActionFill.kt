package app.action2

import androidx.core.content.res.AttrResource
import androidx.core.content.res.ExtraResource
import androidx.core.content.res.ImageResource
import androidx.core.content.res.PathResource
import androidx.core.content.res.TextResource
import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.ActionFrames
import androidx.lifecycle.data.vo.ActionListVo
import exercise.ActionProvider
import org.json.JSONObject
import java.io.File

// The parts of ActionManager.kt that fill frames and exercises from an action's unpacked
// resources (the `data` folder of each resource) or from the merged resource maps.

private const val FRAME_DURATION = 1000

/** 2D frames: the images of the unpacked folder in name order, else the merged map's image. */
fun fillImage(resource: ImageResource, frames: ActionFrames, images: Map<Int, String>?) {
    val files = resource.dataDir.listFiles()?.filter { it.isFile }?.sortedBy { it.name }.orEmpty()
    frames.mActionFrames = if (files.isNotEmpty()) {
        frames.isFromDownload = true
        files.map { ActionFrames.Frame(it.absolutePath, FRAME_DURATION) }
    } else {
        images?.get(resource.id)?.let { listOf(ActionFrames.Frame(it, FRAME_DURATION)) } ?: frames.mActionFrames
    }
}

/** Animation files: the player reads them from the unpacked folder. */
fun fillPath(resource: PathResource, frames: ActionFrames) {
    val dir = resource.dataDir
    if (!dir.isDirectory) return
    frames.isFromDownload = true
    frames.basePath = dir.absolutePath
    if (resource.isMan) frames.manPath = dir.absolutePath else frames.womanPath = dir.absolutePath
}

fun fillExtra(resource: ExtraResource, frames: ActionFrames, type: Int) {
    val dir = resource.dataDir
    if (!dir.isDirectory) return
    frames.isFromDownload = true
    frames.downloadedActionFramesMap[type] = ActionFrames(emptyList()).apply {
        this.type = type
        actionId = resource.id
        basePath = dir.absolutePath
    }
}

private fun readJson(dir: File, fallback: String?): JSONObject? {
    val text = dir.listFiles()?.firstOrNull { it.name.endsWith(".json") }?.readText() ?: fallback ?: return null
    return runCatching { JSONObject(text) }.getOrNull()
}

/** Attributes (unit, alternation, video): the unpacked JSON, else the merged map's entry. */
fun fillAttr(resource: AttrResource, vo: ExerciseVo, attrs: Map<Int, String>?) {
    val json = readJson(resource.dataDir, attrs?.get(resource.id)) ?: return
    vo.unit = json.optString("unit", vo.unit)
    vo.alternation = json.optBoolean("alternation", vo.alternation)
    vo.videoUrl = json.optString("video", vo.videoUrl ?: "")
}

/** Texts (name and description) in the given language mode, else the default texts. */
fun fillText(mode: String, resource: TextResource, vo: ExerciseVo, texts: Map<Int, String>?) {
    val json = readJson(resource.dataDir, texts?.get(resource.id)) ?: return
    val texts2 = json.optJSONObject(mode) ?: json
    vo.name = texts2.optString("name", vo.name ?: "")
    vo.introduce = texts2.optString("introduce", vo.introduce ?: "")
}

/** The language mode of the texts; null when none is set. */
fun resolveMode(mode: String): String? = mode.ifEmpty { null }

/** A plan day's workout as the plan assets give it. */
object DefaultWorkoutActions {
    fun getActions(workoutId: Long, type: Int): List<ActionListVo> = ActionProvider.getActions(workoutId)
}
