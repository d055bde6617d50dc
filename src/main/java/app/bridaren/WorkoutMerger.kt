/*
 * Merges a local and a remote JSON snapshot of workout data for sync, and exports the local state
 * as such a snapshot. mergeData starts from a copy of the remote document and settles four scalar
 * fields, either by comparing timestamps or by taking local preferences. It writes the winners
 * back to preferences, then merges the workout list, the exercise progress list and a nested
 * mapping object through private helpers. Merging has side effects: workouts are saved or marked
 * done through WorkoutDao, and exercise progress and the mapping are stored in settings.
 * exportData reads the same sources back, remapping negative combo days to training creation times
 * before serializing.
 */
package app.bridaren

import android.content.Context
import android.content.SharedPreferences
import app.calendar.ContextWaiter
import app.core.AppSettings2
import app.database.WorkoutDao
import app.fitness.AppHolder
import app.fitness.UserPrefs
import app.fitness.WorkoutUtils
import app.resource2.StringDecoder
import app.ui2.AsyncUtils
import com.cylalor.thirtydaylib.vo.ExerciseProgressVo
import com.cylalor.thirtydaylib.vo.TdWorkout
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WorkoutMerger : DataMerger {
    /**
     * Returns the merged document as a string. finalJson begins as a separate parse of remoteData,
     * so any field not overwritten below keeps its remote value. Both inputs must be valid JSON
     * objects, or the JSONObject constructors throw before anything is written.
     */
    override fun mergeData(
        context: Context,
        localData: String,
        remoteData: String
    ): String {
        val localJson = JSONObject(localData)
        val remoteJson = JSONObject(remoteData)
        val finalJson = JSONObject(remoteData)

        val localWorkouts =
            localJson.optJSONArray(StringDecoder.decode("", "")) ?: JSONArray()
        val remoteWorkouts =
            remoteJson.optJSONArray(StringDecoder.decode("", "")) ?: JSONArray()
        // The branch depends on the workout arrays. When both sides are non-empty, each scalar is
        // resolved field by field. When local has at least as many entries (including both empty),
        // local preferences win. When only remote has workouts, the remote values are adopted into
        // local storage.
        if (localWorkouts.length() > 0 && remoteWorkouts.length() > 0) {
            var id = 0
            val key = StringDecoder.decode("", "")
            try {
                // Remote wins only when its timestamp is strictly greater. For example, remote
                // 1000 against local 1000 keeps local. optLong yields 0 for a missing field, so a
                // field absent on both sides takes the local branch.
                val time1 = remoteJson.optLong("$key")
                val time2 = localJson.optLong("$key")
                if (time1 > time2) {
                    finalJson.put("$key", time1)
                    // get throws JSONException when the field is absent; the catch below then
                    // leaves id at 0. A value stored as a non-Int number also falls back to 0
                    // through the safe cast.
                    id = remoteJson.get(key) as? Int ?: 0
                } else {
                    // A local timestamp of 0 is replaced by the current time. The merged field
                    // therefore always carries a non-zero time on this path.
                    finalJson.put("$key", if (time2 != 0L) time2 else System.currentTimeMillis())
                    id = localJson.get(key) as? Int ?: 0
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            finalJson.put(StringDecoder.decode("", ""), id)

            // Same timestamp rule as above, applied to the day-0 progress value whose key comes
            // from WorkoutUtils.buildStorageKey(0, 0).
            var workout1 = 0
            val key1 =
                WorkoutUtils.buildStorageKey(0, 0)!!
            try {
                val time1 = remoteJson.optLong("$key1")
                val time2 = localJson.optLong("$key1")
                if (time1 > time2) {
                    finalJson.put("$key1", time1)
                    workout1 = remoteJson.get(key1) as? Int ?: 0
                } else {
                    finalJson.put("$key1", if (time2 != 0L) time2 else System.currentTimeMillis())
                    workout1 = localJson.get(key1) as? Int ?: 0
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            finalJson.put(key1, workout1)

            var workout2 = 0
            val key2 = WorkoutUtils.buildStorageKey(0, 1)!!
            try {
                val time1 = remoteJson.optLong("$key2")
                var time2 = localJson.optLong("$key2")
                if (time1 > time2) {
                    finalJson.put("$key2", time1)
                    workout2 = remoteJson.get(key2) as? Int ?: 0
                } else {
                    finalJson.put("$key2", if (time2 != 0L) time2 else System.currentTimeMillis())
                    workout2 = localJson.get(key2) as? Int ?: 0
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            finalJson.put(key2, workout2)

            // Unlike the Int fields, this value is read as any Number and widened to Long, so both
            // int and long JSON values survive.
            var rpeValue: Long = 0
            val rpeKey = StringDecoder.decode("", "")
            try {
                val time1 = remoteJson.optLong("$rpeKey")
                val time2 = localJson.optLong("$rpeKey")
                if (time1 > time2) {
                    finalJson.put("$rpeKey", time1)
                    rpeValue = (remoteJson.get(rpeKey) as? Number)?.toLong() ?: 0L
                } else {
                    finalJson.put("$rpeKey", if (time2 != 0L) time2 else System.currentTimeMillis())
                    rpeValue = (localJson.get(rpeKey) as? Number)?.toLong() ?: 0L
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            finalJson.put(StringDecoder.decode("", ""), rpeValue)
            // Pushes the resolved values into UserPrefs through writeChangedValuesChecked, which
            // writes only the fields that differ from localJson.
            UserPrefs.applyEdit(
                context,
                { editor: SharedPreferences.Editor? ->
                    writeChangedValuesChecked(
                        id,
                        localJson,
                        workout1,
                        key1,
                        workout2,
                        key2,
                        rpeValue,
                        editor
                    )
                },
                true
            )


            // A second set of writes goes to the shared preferences from AppHolder. Each putLong
            // happens only where SyncFlagHelper.isSameValue reports that localJson and finalJson
            // disagree. commit writes synchronously, so the values are stored before merging
            // continues.
            val sp = AppHolder.instance.sharedPrefs
            val spEdit = sp.edit()
            if (!SyncFlagHelper.isSameValue(localJson, finalJson, StringDecoder.decode("", ""))) {
                spEdit.putLong(StringDecoder.decode("", ""), finalJson.optLong(StringDecoder.decode("", "")))
            }
            if (!SyncFlagHelper.isSameValue(localJson, finalJson, "$key1")) {
                spEdit.putLong(key1, finalJson.optLong("$key1"))
            }

            if (!SyncFlagHelper.isSameValue(localJson, finalJson, "$key2")) {
                spEdit.putLong(key2, finalJson.optLong("$key2"))
            }

            if (!SyncFlagHelper.isSameValue(localJson, finalJson, StringDecoder.decode("", ""))) {
                spEdit.putLong(StringDecoder.decode("", ""), finalJson.optLong(StringDecoder.decode("", "")))
            }
            spEdit.commit()
        } else if (localWorkouts.length() >= remoteWorkouts.length()) {
            finalJson.put(
                StringDecoder.decode("", ""), UserPrefs.getInt(context, StringDecoder.decode("", ""), 0)
            )
            SyncFlagHelper.resetFlag(finalJson, StringDecoder.decode("", ""))
            val lKey: String? =
                WorkoutUtils.buildStorageKey(0, 0)
            finalJson.put(lKey, WorkoutUtils.getProgressForDay(context, 0))
            SyncFlagHelper.resetFlag(finalJson, lKey!!)

            val nKey: String? =
                WorkoutUtils.buildStorageKey(0, 1)
            finalJson.put(nKey, WorkoutUtils.getProgressForDay(context, 1))
            SyncFlagHelper.resetFlag(finalJson, nKey!!)


            finalJson.put(
                StringDecoder.decode("", ""),
                UserPrefs.getLong(context, StringDecoder.decode("", ""), 0)
            )
            SyncFlagHelper.resetFlag(finalJson, StringDecoder.decode("", ""))
        } else {
            // Remote-only case: the scalars are read from finalJson, which still holds the remote
            // values. optInt and optLong default to 0 when a field is missing.
            val id = finalJson.optInt(StringDecoder.decode("", ""), 0)
            val lKey = WorkoutUtils.buildStorageKey(0, 0)
            val w1 = finalJson.optInt(lKey, 0)
            val nKey = WorkoutUtils.buildStorageKey(0, 1)
            val w2 = finalJson.optInt(nKey, 0)
            val rpeValue = finalJson.optLong(StringDecoder.decode("", ""), 0)
            UserPrefs.applyEdit(
                context,
                { editor: SharedPreferences.Editor? ->
                    writeChangedValuesChecked(
                        id,
                        localJson,
                        w1,
                        lKey,
                        w2,
                        nKey,
                        rpeValue,
                        editor
                    )
                },
                true
            )
            val sp = AppHolder.instance.sharedPrefs
            val spEdit = sp.edit()
            if (!SyncFlagHelper.isSameValue(localJson, finalJson, StringDecoder.decode("", ""))) {
                spEdit.putLong(StringDecoder.decode("", ""), finalJson.optLong(StringDecoder.decode("", "")))
            }
            if (!SyncFlagHelper.isSameValue(localJson, finalJson, "$lKey")) {
                spEdit.putLong(lKey, finalJson.optLong("$lKey"))
            }

            if (!SyncFlagHelper.isSameValue(localJson, finalJson, "$nKey")) {
                spEdit.putLong(nKey, finalJson.optLong("$nKey"))
            }

            if (!SyncFlagHelper.isSameValue(localJson, finalJson, StringDecoder.decode("", ""))) {
                spEdit.putLong(StringDecoder.decode("", ""), finalJson.optLong(StringDecoder.decode("", "")))
            }
            spEdit.commit()
        }

        // Workouts, exercise progress and the mapping are merged in every branch, after the scalar
        // fields are settled.
        val mergedWorkoutArray = mergeWorkouts(context, localWorkouts, remoteWorkouts)
        finalJson.put(StringDecoder.decode("", ""), mergedWorkoutArray)

        val localExerciseArray =
            localJson.optJSONArray(StringDecoder.decode("", "")) ?: JSONArray()
        val remoteExerciseArray =
            remoteJson.optJSONArray(StringDecoder.decode("", "")) ?: JSONArray()
        val mergedExerciseArray =
            mergeExerciseProgress(context, localExerciseArray, remoteExerciseArray)
        finalJson.put(StringDecoder.decode("", ""), mergedExerciseArray)

        val mergedMapping = mergeJsonObjects(localJson, remoteJson)
        finalJson.put(StringDecoder.decode("", ""), mergedMapping)
        // The merged mapping is stored in AppSettings2. exportData later parses it back, so it
        // must stay a valid JSON object string.
        AppSettings2.mappingJson = mergedMapping.toString()

        // Runs asynchronously on the IO path. mergeData returns without waiting for it.
        AsyncUtils.launchIoWithReceiver {
            ContextWaiter.waitForContext(context)
        }

        val string = finalJson.toString()
        return string
    }

    /**
     * Write changed values to SharedPreferences if they differ.
     */
    private fun writeChangedValuesChecked(
        id: Int,
        local: JSONObject,
        w1: Int,
        w1Key: String?,
        w2: Int,
        w2Key: String?,
        rpe: Long,
        editor: SharedPreferences.Editor?
    ) {
        // local.getInt and getLong throw JSONException if localJson lacks the field, so the local
        // snapshot must carry all four fields. editor is force-unwrapped only when a write is
        // needed.
        if (id != local.getInt(StringDecoder.decode("", ""))) editor!!.putInt(StringDecoder.decode("", ""), id)
        if (w1 != local.getInt(w1Key)) editor!!.putInt(w1Key, w1)
        if (w2 != local.getInt(w2Key)) editor!!.putInt(w2Key, w2)
        if (rpe != local.getLong(StringDecoder.decode("", ""))) editor!!.putLong(StringDecoder.decode("", ""), rpe)
    }

    /**
     * Converts stored exercise progress to JSON and saves it back to UserPrefs. Entries with level
     * 2 and a negative day get their day replaced by the creatTime of the matching training.
     * comboIdMap caches each lookup, so repeated days resolve without calling MyTrainingUtils
     * again. When no training is found, the day stays negative.
     */
    private fun saveExerciseProgress(context: Context): JSONArray {
        val exerciseProgressList: Collection<ExerciseProgressVo> =
            WorkoutUtils.loadProgressMap(context).values
        val comboIdMap: MutableMap<Long, Long> = LinkedHashMap()
        for (exerciseProgressVo in exerciseProgressList) {
            if (exerciseProgressVo.level == 2L && exerciseProgressVo.day < 0) {
                if (comboIdMap.containsKey(exerciseProgressVo.day)) {
                    exerciseProgressVo.day = comboIdMap.getValue(exerciseProgressVo.day)
                    continue
                }
                val myTrainingVo =
                    MyTrainingUtils.getTrainingVo(context, exerciseProgressVo.day.toInt())
                if (myTrainingVo != null) {
                    comboIdMap[exerciseProgressVo.day] = myTrainingVo.creatTime
                    exerciseProgressVo.day = myTrainingVo.creatTime
                }
            }
        }
        val prog = JSONArray()
        // This loop runs over the same collection as the loop above, whose entries were already
        // mutated, so the serialized days are the remapped ones.
        for (exerciseProgressVo in exerciseProgressList) prog.put(exerciseProgressVo.getJSONObject())
        UserPrefs.saveString(context, StringDecoder.decode("", ""), prog.toString())
        return prog
    }

    private fun parseExerciseProgressList(arr: JSONArray): List<ExerciseProgressVo> {
        val map: MutableList<ExerciseProgressVo> = ArrayList()
        for (i in 0..<arr.length()) map.add(ExerciseProgressVo(arr.getJSONObject(i)))
        return map
    }

    /**
     * Workouts are keyed by endTime. applyWorkoutStates runs first and updates the database from
     * the remote entries. The merged map starts from remote, and for shared days a positive local
     * state overwrites the remote state in place. For example, local state 2 against remote 0
     * gives 2, while local 0 against remote 1 keeps 1. Days only in local are added. Output order
     * follows the HashMap, not the input order.
     */
    private fun mergeWorkouts(
        context: Context,
        localArr: JSONArray,
        remoteArr: JSONArray
    ): JSONArray {
        val localData = parseWorkoutMap(localArr)
        val remoteData = parseWorkoutMap(remoteArr)
        applyWorkoutStates(
            context,
            localData,
            remoteData
        )
        val mergedMap: MutableMap<Long, TdWorkout> = HashMap()
        mergedMap.putAll(remoteData)
        for (day in localData.keys) {
            if (mergedMap.containsKey(day)) {
                val local = localData[day]!!
                val remote = remoteData[day]!!
                if (local.state > 0) remote.state = local.state
            } else mergedMap[day] = localData[day]!!
        }
        val mergedProg = JSONArray()
        for (day in mergedMap.keys) {
            val workout = mergedMap[day] ?: continue
            mergedProg.put(workout.toJson())
        }
        return mergedProg
    }

    /**
     * Entries match on level and day joined as a string, so level 2 with day 15 gives "215".
     * Remote entries come first. A local entry replaces its remote match only when its modifyTime
     * is strictly greater, and local-only entries are appended in local order. The result is also
     * saved to UserPrefs before it is returned.
     */
    private fun mergeExerciseProgress(
        context: Context,
        localArr: JSONArray,
        remoteArr: JSONArray
    ): JSONArray {
        val remoteProgList =
            parseExerciseProgressList(remoteArr)
        val localProgList = parseExerciseProgressList(localArr)
        val remoteMap = remoteProgList.associateBy { exerciseProgressVo: ExerciseProgressVo ->
            ((
                    exerciseProgressVo.level.toString() + "" + exerciseProgressVo.day)
            )
        }
        val localMap = localProgList.associateBy { exerciseProgressVo: ExerciseProgressVo ->
            (
                    exerciseProgressVo.level.toString() + "" + exerciseProgressVo.day)
        }
        val mergedMap: MutableMap<String, ExerciseProgressVo> =
            LinkedHashMap()
        mergedMap.putAll(remoteMap)
        for (key in localMap.keys) {
            if (mergedMap.containsKey(key)) {
                val local = localMap[key]!!
                val remote = remoteMap[key]!!
                if (local.modifyTime > remote.modifyTime) mergedMap[key] = local
            } else mergedMap[key] = localMap[key]!!
        }
        val mergedList = ArrayList(mergedMap.values)
        val mergedProgArr = JSONArray()
        for (e in mergedList) mergedProgArr.put(e.getJSONObject())
        UserPrefs.saveString(context, StringDecoder.decode("", ""), mergedProgArr.toString())
        return mergedProgArr
    }

    /**
     * Merges a two-level object, outer key to inner key to a leaf object. The result starts as a
     * copy of the remote object, made by round-tripping through toString. Whole outer or inner
     * entries missing on remote are taken from local. Shared leaves go to local only when its long
     * field is strictly greater. getJSONObject and getLong throw if a value has another type or
     * the field is missing.
     */
    private fun mergeJsonObjects(local: JSONObject, remote: JSONObject): JSONObject {
        val localObj = local.optJSONObject(StringDecoder.decode("", "")) ?: JSONObject()
        val remoteObj = remote.optJSONObject(StringDecoder.decode("", "")) ?: JSONObject()
        val mergedObj = JSONObject(remoteObj.toString())

        val firstKeyIter = localObj.keys()
        while (firstKeyIter.hasNext()) {
            val firstKey = firstKeyIter.next()
            val localInnerObj = localObj.getJSONObject(firstKey)

            if (remoteObj.has(firstKey)) {
                val remoteInnerObj = remoteObj.getJSONObject(firstKey)

                val secondKeyIter = localInnerObj.keys()
                while (secondKeyIter.hasNext()) {
                    val secondKey = secondKeyIter.next()
                    val localValueObj = localInnerObj.getJSONObject(secondKey)

                    if (remoteInnerObj.has(secondKey)) {
                        val remoteValueObj = remoteInnerObj.getJSONObject(secondKey)

                        val localLastForecastTime = localValueObj.getLong(StringDecoder.decode("", ""))
                        val remoteLastForecastTime = remoteValueObj.getLong(StringDecoder.decode("", ""))
                        if (localLastForecastTime > remoteLastForecastTime) {
                            // Writes into mergedObj's copy of the remote inner object, not into
                            // remoteObj itself.
                            mergedObj.getJSONObject(firstKey).put(secondKey, localValueObj)
                        }
                    } else {
                        mergedObj.getJSONObject(firstKey).put(secondKey, localValueObj)
                    }
                }
            } else {
                mergedObj.put(firstKey, localInnerObj)
            }
        }
        return mergedObj
    }

    /**
     * Called with local as myDataMap and remote as otherDataMap. A remote workout whose endTime is
     * unknown locally gets id -1 before saving. That same object is later placed in the merged map
     * with the changed id. A remote state of 1 marks the matching local workout done by its local
     * id.
     */
    private fun applyWorkoutStates(
        context: Context,
        myDataMap: Map<Long, TdWorkout>,
        otherDataMap: Map<Long, TdWorkout>
    ) {
        for (day in otherDataMap.keys) {
            val workout = otherDataMap[day]!!
            if (!myDataMap.containsKey(day)) {
                workout.id = -1
                WorkoutDao.saveWorkout(context, workout)
            } else {
                val otherWorkout = myDataMap[day]!!
                if (workout.state == 1) {
                    WorkoutDao.markDayDone(context, otherWorkout.id)
                }
            }
        }
    }

    /**
     * Builds an endTime-keyed map in array order. A later entry with the same endTime replaces an
     * earlier one, and non-object elements are skipped. Any exception stops parsing and returns
     * the entries read so far.
     */
    private fun parseWorkoutMap(arr: JSONArray): Map<Long, TdWorkout> {
        val dataMap: MutableMap<Long, TdWorkout> = LinkedHashMap()
        try {
            for (i in 0..<arr.length()) {
                val vo = arr.optJSONObject(i)
                if (vo != null) {
                    val workout = TdWorkout()
                    workout.setDataByJson(vo)
                    dataMap[workout.endTime] = workout
                }
            }
        } catch (e: Exception) {
        }
        return dataMap
    }

    /**
     * Builds the snapshot that mergeData consumes. Each scalar is read from preferences and then
     * passed to SyncFlagHelper.clearFlag. saveExerciseProgress also rewrites the stored progress
     * as a side effect. JSONObject throws if the stored mapping string is not valid JSON.
     */
    override fun exportData(context: Context): String {
        val data = JSONObject()
        data.put(StringDecoder.decode("", ""), saveExerciseProgress(context))

        data.put(StringDecoder.decode("", ""), UserPrefs.getInt(context, StringDecoder.decode("", ""), 0))
        SyncFlagHelper.clearFlag(data, StringDecoder.decode("", ""))

        val w1Key =
            WorkoutUtils.buildStorageKey(0, 0)
        data.put(w1Key, WorkoutUtils.getProgressForDay(context, 0))
        SyncFlagHelper.clearFlag(data, w1Key!!)

        val w2Key =
            WorkoutUtils.buildStorageKey(0, 1)
        data.put(w2Key, WorkoutUtils.getProgressForDay(context, 1))
        SyncFlagHelper.clearFlag(data, w2Key!!)

        data.put(StringDecoder.decode("", ""), UserPrefs.getLong(context, StringDecoder.decode("", ""), 0))
        SyncFlagHelper.clearFlag(data, StringDecoder.decode("", ""))

        val mappingJsonString = AppSettings2.mappingJson
        val exportJson = JSONObject(mappingJsonString)
        data.put(StringDecoder.decode("", ""), exportJson)

        val workouts = WorkoutDao.getWorkouts(context, false)
        val comboIdMap: MutableMap<Long, Long> = LinkedHashMap()
        for (w in workouts) {
            // Same combo-day remapping as saveExerciseProgress, but the changed days are also
            // persisted through WorkoutDao.updateDays. That call is made only when at least one
            // day was remapped.
            if (w.level == 2 && w.day < 0) {
                if (comboIdMap.containsKey(w.day)) w.day = comboIdMap.getValue(
                    w.day
                )
                else {
                    val myTrainingVo =
                        MyTrainingUtils.getTrainingVo(context, w.day.toInt())
                    if (myTrainingVo != null) {
                        comboIdMap[w.day] = myTrainingVo.creatTime
                        w.day = myTrainingVo.creatTime
                    }
                }
            }
        }
        if (!comboIdMap.isEmpty()) WorkoutDao.updateDays(context, comboIdMap)
        val prog = JSONArray()
        for (w in workouts) prog.put(w.toJson())
        data.put(StringDecoder.decode("", ""), prog)
        return data.toString()
    }

    /**
     * Names the section of the sync data that this merger handles.
     */
    override fun getDataKey(): String {
        return StringDecoder.decode("", "")
    }
}
