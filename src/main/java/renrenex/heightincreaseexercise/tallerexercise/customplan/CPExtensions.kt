/*
 * Edits user-made training plans that are stored as one JSON list. The helpers reset a plan's
 * progress, copy a plan into the introduction screen, find a plan by creation time, and stamp
 * update times. Each write reads the whole stored list, changes the matching entries, and saves
 * the whole list back, so the last save wins. A file-level flag is exposed through a plain getter
 * and setter.
 */
package renrenex.heightincreaseexercise.tallerexercise.customplan

import android.content.Context
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obrobex.userdefineplan.CPIntroductionActivity
import com.obrobex.customplan.model.MyTrainingVo
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private var enabled = false

fun getEnabled(): Boolean {
    return enabled
}

fun setEnabled(value: Boolean) {
    enabled = value
}

/**
 * 重置某个训练日改训练计划
 */
fun resetTraining(mContext: Context?, trainName: String?) {

    if (TextUtils.isEmpty(trainName)) return

    val myTrainingJson = MyTrainingUtils.Storage.getMyTrainingJson(mContext)

    try {
        var spFileName = ""
        val newMyTrainingArray = JSONArray()
        val myTrainingJsonArray = JSONArray(myTrainingJson)
        // Every entry whose name matches gets an exercise count of 0 and a new update time. All
        // entries, changed or not, go into the new array, so their order is kept.
        for (i in 0 until myTrainingJsonArray.length()) {
            val myTrainingJsonObject: JSONObject = myTrainingJsonArray.getJSONObject(i) ?: continue
            if (myTrainingJsonObject.has(MyTrainingVo.NAME_KEY)
                && TextUtils.equals(
                    trainName,
                    myTrainingJsonObject.optString(MyTrainingVo.NAME_KEY)
                )
            ) {

                // With several matches, the file name comes from the last match that has one. Only
                // that action file is reset, and only after the list is saved.
                if (myTrainingJsonObject.has(MyTrainingVo.SP_FILE_NAME_KEY)) {
                    spFileName =
                        myTrainingJsonObject.optString(MyTrainingVo.SP_FILE_NAME_KEY)
                }

                myTrainingJsonObject.put(MyTrainingVo.EXERCISE_NUM_KEY, 0)
                myTrainingJsonObject.put(MyTrainingVo.UPDATE_TIME_KEY, System.currentTimeMillis())
            }
            newMyTrainingArray.put(myTrainingJsonObject)
        }
        MyTrainingUtils.Storage.saveMyTrainingJson(mContext, newMyTrainingArray.toString())

        if (!TextUtils.isEmpty(spFileName)) {
            MyTrainingUtils.Storage.resetActionSpFile(mContext, spFileName)
        }

    } catch (e: JSONException) {
        // A parse failure skips the save, so the stored list is not rewritten.
        e.printStackTrace()
    }
}

/**
 * 复制自定义计划并传给 CPIntroductionActivity
 */
fun saveTrainingCopy(context: Context?, myTrainingVo: MyTrainingVo?) {
    context?.apply {
        myTrainingVo?.apply {
            // A null context or plan does nothing. Otherwise five fields are copied into a new
            // object, and that copy is what the introduction screen receives.
            val reNewMyTrainingVo = MyTrainingVo()
            reNewMyTrainingVo.creatTime = this.creatTime
            reNewMyTrainingVo.trainingActionSpFileName = this.trainingActionSpFileName
            reNewMyTrainingVo.name = this.name
            reNewMyTrainingVo.exerciseNum = this.exerciseNum
            reNewMyTrainingVo.updateTime = this.updateTime
            CPIntroductionActivity.Companion.start(context, reNewMyTrainingVo)
        }
    }

}

/**
 * 根据创建时间查找训练计划
 */
fun findTrainingByCreateTime(context: Context?, creatTime: Long): MyTrainingVo? {
    var myTrainingVo: MyTrainingVo? = null
    MyTrainingUtils.getMyTrainingList(context)?.let { myTrainingArray ->
        myTrainingArray.forEach { myTrainingVoItem ->
            if (myTrainingVo == null && myTrainingVoItem.creatTime == creatTime) {
                myTrainingVo = myTrainingVoItem
            }
        }
    }
    return myTrainingVo
}

/**
 * 修改更新时间
 */
fun updateTrainingTimeByName(context: Context?, name: String?) {
    if (TextUtils.isEmpty(name)) return

    // Throws if the stored list is null. Every entry with the name is stamped, and Gson writes the
    // list back using the TypeToken's generic list type.
    val myTrainingList = MyTrainingUtils.getMyTrainingList(context)!!
    myTrainingList.forEach { myVo ->
        if (myVo.name == name) {
            myVo.updateTime = System.currentTimeMillis()
        }
    }

    val listType = object : TypeToken<List<MyTrainingVo>>() {}.type

    MyTrainingUtils.Storage.saveMyTrainingJson(context, GsonBuilder().create().toJson(myTrainingList, listType))
}
