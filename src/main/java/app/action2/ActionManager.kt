/*
 * Builds per-action exercise and frame data, then assembles workouts from them. For each resource
 * kind it picks the native or downloaded copy with the higher version. buildActionResources feeds
 * buildExerciseVo and getActionFrames, which fill module-level ConcurrentHashMap caches keyed by
 * action id. Those two read lookup tables from resourceMaps, which preLoadLocalActions fills on
 * the IO dispatcher before warming both caches. preLoadLocalActions also registers a download
 * listener that evicts stale entries. Workout builders clone cached exercises per workout so that
 * unit syncing never touches the shared cached instances.
 */
package app.action2

import android.text.TextUtils
import androidx.core.content.ActionSettings
import androidx.core.content.db.ActionDownload
import androidx.core.content.res.ActionResource
import androidx.core.content.res.ActionResources
import androidx.core.content.res.AttrResource
import androidx.core.content.res.ExtraResource
import androidx.core.content.res.ImageResource
import androidx.core.content.res.PathResource
import androidx.core.content.res.ResourceTypes
import androidx.core.content.res.TextResource
import androidx.core.content.res.VersionedResource
import androidx.core.data.ExerciseVo
import androidx.core.util.action.extensions.AppConstants
import androidx.core.util.action.extensions.AppLog
import androidx.core.util.action.extensions.EditedWorkoutPlanSp
import androidx.core.util.action.extensions.LocalResourceFiles
import androidx.core.util.action.extensions.MyPlanDataHelper
import androidx.core.util.action.extensions.log
import androidx.lifecycle.data.vo.ActionFrames
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import app.scope.launchGlobal
import downloads.ActionDownloadManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers

/**
 * Keyed by "${workoutId}_$type", so the same workout id under two types gets two entries.
 */
private var workoutVoCache = ConcurrentHashMap<String, WorkoutVo>()
private val exerciseVoCache = ConcurrentHashMap<Int, ExerciseVo>()
private val actionFramesCache = ConcurrentHashMap<Int, ActionFrames>()
/**
 * Holds the lookup tables "text", "attr" and "2d_img", which buildExerciseVo and fillActionFrames
 * read by those exact keys.
 */
private val resourceMaps = ConcurrentHashMap<String, Map<Int, String>>()

/**
 * Set by preLoadLocalActions from the default mode, so it stays null until that background load
 * reaches that step.
 */
var mode: String? = null

/**
 * Returns the live ConcurrentHashMap under a read-only type, so callers see entries added later by
 * preLoadLocalActions.
 */
fun getResourceMaps(): Map<String, Map<Int, String>> {
    return resourceMaps
}

fun getActionFramesCache(): Map<Int, ActionFrames> {
    return actionFramesCache
}

fun getExerciseVoCache(): Map<Int, ExerciseVo> {
    return exerciseVoCache
}

/**
 * A unit on the action wins; otherwise the action takes the exercise's unit. For example,
 * action.unit null and exercise.unit "s" gives both "s", and alternation is then forced off. Both
 * objects are mutated.
 */
private fun syncUnit(exercise: ExerciseVo, action: ActionListVo) {
    if (action.unit != null) {
        exercise.unit = action.unit
    } else {
        action.unit = exercise.unit
    }

    if (TextUtils.equals(exercise.unit, "s")) {
        exercise.alternation = false
    }
}

/**
 * Example: native 3 and download 5 gives version 5, not fallback. Native 3 and no download gives
 * version 3 with fallback true. Equal versions prefer the download. When both are -1 the resource
 * is not added at all.
 */
fun addResourceByVersion(
    resource: VersionedResource,
    nat: ActionDownload?,
    dow: ActionDownload?,
    resources: MutableList<ActionResource>
) {
    val natVersion = nat?.getVersion(resource.resourceKey) ?: -1
    val downVersion = dow?.getVersion(resource.resourceKey) ?: -1
    if (downVersion >= natVersion && downVersion >= 0) {
        resource.version = downVersion
        resources.add(resource)
    } else if (natVersion >= 0) {
        resource.version = natVersion
        resource.fallback = true
        resources.add(resource)
    }
}

/**
 * Attr and text are always considered; type only restricts which ResourceTypes entries are added.
 * The -1 version passed to each constructor is overwritten by addResourceByVersion whenever the
 * resource is kept.
 */
fun buildActionResources(
    actionId: Int,
    nativeMap: Map<Int, ActionDownload?>,
    downloadMap: Map<Int, ActionDownload?>,
    type: Int? = null,
    man: Boolean = ActionSettings.isMan()
): ActionResources {
    val nat = nativeMap[actionId]
    val dow = downloadMap[actionId]
    val resources = ArrayList<ActionResource>()

    val attr = AttrResource(actionId, -1)
    addResourceByVersion(attr, nat, dow, resources)

    val text = TextResource(actionId, -1)
    addResourceByVersion(text, nat, dow, resources)

    val white = ActionSettings.isWhite()
    // The man and white flags choose which variant createResource builds, so cached results depend
    // on the settings at build time.
    for (rt in ResourceTypes.getTypes()) {
        val rtNum = rt.toInt()
        if (type == null || type == rtNum) {
            addResourceByVersion(
                ResourceTypes.createResource(rtNum, actionId, -1, man, white),
                nat, dow, resources
            )
        }
    }

    return ActionResources(actionId, resources, 0)
}

/**
 * Cloning keeps syncUnit from changing the instances held in exerciseVoCache. Actions with no
 * matching exercise are skipped. A repeated actionId keeps the clone synced with its last
 * occurrence.
 */
private fun mergeExerciseVos(
    exerciseVoMap: Map<Int, ExerciseVo>,
    actions: List<ActionListVo>
): Map<Int, ExerciseVo> {
    val mergedMap = HashMap<Int, ExerciseVo>()
    for (action in actions) {
        exerciseVoMap[action.actionId]?.let { base ->
            val clone = base.cloneExerciseVo()
            syncUnit(clone, action)
            mergedMap[action.actionId] = clone
        }
    }
    return mergedMap
}

fun clearActionFramesCache() = actionFramesCache.clear()
/**
 * Leaves actionFramesCache intact; that cache is cleared only by clearActionFramesCache or by the
 * download listener.
 */
fun clearCaches() {
    exerciseVoCache.clear()
    resourceMaps.clear()
}

/**
 * Builds frames from a single-entry download map and bypasses actionFramesCache. It returns null
 * when no resource matches the type or when filling leaves frames, manPath and womanPath all
 * empty.
 */
fun buildActionFrames(
    actionId: Int,
    type: Int = ActionSettings.getType(),
    man: Boolean = ActionSettings.isMan()
): ActionFrames? {
    val dow = ActionDownloadManager.getDownload(actionId)

    val nativeMap = AppConstants.getNativeActionMap()
    val actionResources =
        buildActionResources(actionId, nativeMap, mapOf(actionId to dow), type, man)
    val count = actionResources.resources.count { it.type == type }

    if (count <= 0) {
        return null
    }

    val frames = ActionFrames(emptyList())
    frames.type = type
    frames.actionId = actionId
    frames.isMan = man
    frames.isWhite = ActionSettings.isWhite()

    fillActionFrames(actionResources, frames)

    if (frames.mActionFrames.isEmpty() && frames.manPath.isEmpty() && frames.womanPath.isEmpty()) {
        return null
    }

    return frames
}

/**
 * Cached by actionId alone, so a later change of type, man or white settings is not reflected
 * until the entry is evicted.
 */
fun getActionFrames(action: ActionResources): ActionFrames {
    return actionFramesCache.getOrPut(action.actionId) {
        val ret = ActionFrames(emptyList())
        ret.type = ActionSettings.getType()
        ret.actionId = action.actionId
        ret.isMan = ActionSettings.isMan()
        ret.isWhite = ActionSettings.isWhite()
        ret.isFromDownload = false
        fillActionFrames(action, ret)
    }
}

/**
 * The first image and first path resource are applied before the loop. The loop then applies every
 * resource in list order, with extras passed their own type.
 */
fun fillActionFrames(action: ActionResources, actionFrames: ActionFrames): ActionFrames {
    action.resources.filterIsInstance<ImageResource>().firstOrNull()?.let { fillImage(it, actionFrames, resourceMaps["2d_img"]) }
    action.resources.filterIsInstance<PathResource>().firstOrNull()?.let { fillPath(it, actionFrames) }

    for (resource in action.resources) {
        when (resource) {
            is ImageResource -> fillImage(resource, actionFrames, resourceMaps["2d_img"])
            is PathResource -> fillPath(resource, actionFrames)
            is ExtraResource -> fillExtra(resource, actionFrames, resource.type)
        }
    }

    return actionFrames
}

/**
 * Rebuilds the whole catalog workout on each call, although per-action results come from the
 * caches.
 */
fun getAllExerciseVos(): Map<Int, ExerciseVo> = buildWorkoutForId().exerciseVoMap

fun getExerciseVo(actionId: Int): ExerciseVo? =
    getExerciseVos(listOf(actionId)).firstOrNull()

/**
 * A cached entry is reused only if it has a non-empty name. Otherwise a new one is built and
 * replaces it.
 */
fun buildExerciseVo(action: ActionResources): ExerciseVo {
    val cached = exerciseVoCache[action.actionId]
    if (cached != null && !cached.name.isNullOrEmpty()) return cached

    val vo = ExerciseVo()

    action.resources.filterIsInstance<AttrResource>().firstOrNull()?.let { r ->
        fillAttr(r, vo, resourceMaps["attr"])
    }
    action.resources.filterIsInstance<TextResource>().firstOrNull()?.let { r ->
        fillText(ActionSettings.getDefaultMode(), r, vo, resourceMaps["text"])
    }

    vo.id = action.actionId
    exerciseVoCache[vo.id] = vo
    return vo
}

/**
 * Reads the download list and native map once per call and shares them across all ids. The output
 * keeps the input's order and duplicates.
 */
fun getExerciseVos(actionIdList: List<Int>): List<ExerciseVo> {
    if (actionIdList.isEmpty()) return emptyList()

    val downloadMap = ActionDownloadManager.getDownloadList().associateBy { it.actionId }
    val nativeMap = AppConstants.getNativeActionMap()

    return actionIdList.map { actionId ->
        val actionRes = buildActionResources(actionId, nativeMap, downloadMap)
        buildExerciseVo(actionRes)
    }
}

/**
 * Each distinct action id is built once, while the full action list, repeats included, goes into
 * the merged exercises. type is used only in the cache key.
 */
fun buildWorkoutVo(workoutId: Long, type: Int = 0, actions: List<ActionListVo>?): WorkoutVo? {
    if (actions.isNullOrEmpty()) return null

    val downloads = ActionDownloadManager.getDownloadList().associateBy { it.actionId }
    val natives = AppConstants.getNativeActionMap()

    val exerciseMap = HashMap<Int, ExerciseVo>()
    val framesMap = HashMap<Int, ActionFrames>()

    actions.map { it.actionId }.distinct().forEach { actionId ->
        val res = buildActionResources(actionId, natives, downloads)
        exerciseMap[actionId] = buildExerciseVo(res)
        framesMap[actionId] = getActionFrames(res)
    }

    val vo = WorkoutVo(
        workoutId,
        actions,
        framesMap,
        mergeExerciseVos(exerciseMap, actions)
    )
    workoutVoCache["${workoutId}_$type"] = vo
    return vo
}

/**
 * A plan with no saved data yields an empty list, which buildWorkoutVo turns into null. Other
 * workouts use edited actions, falling back to the defaults when none were saved.
 */
fun loadWorkoutVo(workoutId: Long, type: Int): WorkoutVo? {
    val actions = when {
        AppLog.isMyPlan(workoutId) -> MyPlanDataHelper.getPlan(workoutId)?.actions ?: ArrayList()
        else -> EditedWorkoutPlanSp(workoutId, type).actions.ifEmpty {
            DefaultWorkoutActions.getActions(workoutId, type)
        }
    }

    return buildWorkoutVo(workoutId, type, actions)
}

/**
 * Every native or downloaded action id is built first, so framesMap always covers the full catalog
 * whatever workout is requested.
 */
fun buildWorkoutForId(workoutId: Long = 100000L, type: Int = 0): WorkoutVo {
    val downloads = ActionDownloadManager.getDownloadList().associateBy { it.actionId }
    val natives = AppConstants.getNativeActionMap()

    val exerciseMap = HashMap<Int, ExerciseVo>()
    val framesMap = HashMap<Int, ActionFrames>()

    (natives.keys + downloads.keys).distinct().forEach { actionId ->
        val ar = buildActionResources(actionId, natives, downloads)
        exerciseMap[actionId] = buildExerciseVo(ar)
        framesMap[actionId] = getActionFrames(ar)
    }

    return when {
        // Catalog mode: every action gets rest 10, with time 30 when its unit is "s" and 10
        // otherwise.
        workoutId == 100000L -> {
            val dataList = exerciseMap.values.map { exercise ->
                ActionListVo().apply {
                    actionId = exercise.id
                    rest = 10
                    unit = exercise.unit
                    time = if (unit == "s") 30 else 10
                }
            }
            WorkoutVo(100000L, dataList, framesMap, mergeExerciseVos(exerciseMap, dataList))
        }

        AppLog.isMyPlan(workoutId) -> {
            val actions = MyPlanDataHelper.getPlan(workoutId)?.actions ?: ArrayList()
            WorkoutVo(workoutId, actions, framesMap, mergeExerciseVos(exerciseMap, actions))
        }

        else -> {
            // The rebuilt workout supplies only id and actions. The unmerged exerciseMap and the
            // full framesMap are used, and if nothing loads the result has id -1 and no actions.
            val editedActions = EditedWorkoutPlanSp(workoutId, type).actions
            val editedWorkout = if(editedActions.isEmpty()){
                loadWorkoutVo(workoutId, type)
            }else{
                buildWorkoutVo(workoutId, type, editedActions)
            }
            WorkoutVo(editedWorkout?.workoutId ?: -1L, editedWorkout?.dataList ?: emptyList(), framesMap, exerciseMap)
        }
    }
}

fun preLoadLocalActions() {
    launchGlobal(Dispatchers.IO) {
        val preLoadTime = System.currentTimeMillis()
        // Merging may leave resourceMaps empty, and that case is detected just below.
        LocalResourceFiles.mergeLocalFiles(resourceMaps)
        val hadMergeFile = if (resourceMaps.isNotEmpty()) {
            log("preLoadLocalActions had merge file : text${resourceMaps["text"]?.size},attr${resourceMaps["attr"]?.size},2D image ${resourceMaps["2d_img"]?.size}")
            true
        } else {
            // Seeds empty tables so that later lookups by key find a map instead of null.
            resourceMaps["text"] = LinkedHashMap()
            resourceMaps["attr"] = LinkedHashMap()
            resourceMaps["2d_img"] = LinkedHashMap()
            log("preLoadLocalActions NO merge fil")
            false
        }
        mode = resolveMode(ActionSettings.getDefaultMode())
        val downloads = ActionDownloadManager.getDownloadList().associateBy { it.actionId }
        val natives = AppConstants.getNativeActionMap()

        (natives.keys + downloads.keys).distinct().forEach { actionId ->
            val actionResources = buildActionResources(actionId, natives, downloads)
            buildExerciseVo(actionResources)
            getActionFrames(actionResources)
        }
        // After each download event, the listener drops the frames or exercise entry for that
        // action so the next request rebuilds it.
        ActionDownloadManager.setListener { action, isFrames ->
            log("clear cache action[${action}], isFrames = $isFrames")
            if (isFrames) {
                actionFramesCache.remove(action)
            } else {
                exerciseVoCache.remove(action)
            }
        }
        // Without a merged file, store the maps built during this load
        if (!hadMergeFile) {
            LocalResourceFiles.saveResourceMaps(resourceMaps)
        }
        log("preLoadLocalActions total time ${System.currentTimeMillis() - preLoadTime}")
    }
}
