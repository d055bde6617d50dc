/*
 * Merges the user's own plans, stored as a JSON array. Plans are matched by creation time; where
 * both sides have a plan, the one with the later update time is kept, and ties go to the local
 * plan. The result is saved back through MyTrainingUtils and returned.
 */
package mergers

import android.content.Context
import com.obrobex.customplan.model.MyTrainingVo
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import org.json.JSONArray
import org.json.JSONObject

/** The user's own plans ([MyTrainingUtils]): per plan (its creation time), the one updated last wins. */
class UserPlanMerger : DataMerger {
    override fun exportData(context: Context): String =
        MyTrainingUtils.Storage.getMyTrainingJson(context) ?: JSONArray().toString()

    override fun mergeData(context: Context, localData: String, remoteData: String): String {
        val merged = LinkedHashMap<Long, JSONObject>()
        val remote = JSONArray(remoteData)
        // Remote plans fill the map first, so a plan that exists only remotely survives. Because
        // the map keeps insertion order, the result lists remote order first, followed by plans
        // that exist only locally.
        for (i in 0 until remote.length()) remote.getJSONObject(i).let { merged[it.optLong(MyTrainingVo.CREATE_TIME_KEY)] = it }
        val local = JSONArray(localData)
        for (i in 0 until local.length()) {
            val plan = local.getJSONObject(i)
            val id = plan.optLong(MyTrainingVo.CREATE_TIME_KEY)
            val other = merged[id]
            if (other == null || plan.optLong(MyTrainingVo.UPDATE_TIME_KEY) >= other.optLong(MyTrainingVo.UPDATE_TIME_KEY)) merged[id] = plan
        }
        val result = JSONArray(merged.values).toString()
        MyTrainingUtils.Storage.saveMyTrainingJson(context, result)
        return result
    }

    override fun getDataKey(): String = "user_plan"
}
