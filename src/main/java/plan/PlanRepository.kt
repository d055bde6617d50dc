package plan

import android.content.Context
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.DayVo
import app.database.WorkoutDisplay
import app.fitness.WorkoutUtils
import org.json.JSONObject
import providers.DayProgressProvider

/**
 * The days of the user's 30-day plan, read from the plan's asset (PlanIds.assetOf):
 * `{"days":[{"name":"1","actions":[{"actionId":1,"time":20,"unit":"s","rest":10}, ...]}, ...]}`
 * ("unit" "s" = seconds, else repetitions), with each day's progress.
 */
class PlanRepository(context: Context) : DayProgressProvider {
    private val context: Context = context.applicationContext
    private var planId = PlanIds.planIdOf(WorkoutUtils.getCompletedDays(this.context))
    private var days: List<DayVo> = load(this.context, planId)

    fun getPlanId(): Int = planId

    fun getItems(): List<DayVo> = days

    /** Reads the plan again when the user switched plans. */
    fun refresh() {
        val id = PlanIds.planIdOf(WorkoutUtils.getCompletedDays(context))
        if (id != planId || days.isEmpty()) {
            planId = id
            days = load(context, id)
        }
    }

    /** The first day not finished yet; -1 when the plan is empty. */
    override fun getCurrentDay(): Int {
        if (days.isEmpty()) return -1
        for (i in days.indices) {
            if (WorkoutDisplay.getDayProgress(context, planId, i) < 100) return i
        }
        return days.size - 1
    }

    override fun getProgress(day: DayVo): Int {
        val index = days.indexOf(day)
        return if (index < 0) 0 else WorkoutDisplay.getDayProgress(context, planId, index)
    }

    companion object {
        private val loaded = HashMap<Int, List<DayVo>>()

        /** The plan's days, or an empty list when the asset is missing or unreadable. */
        @JvmStatic
        fun load(context: Context, planId: Int): List<DayVo> {
            val days = try {
                val text = context.assets.open(PlanIds.assetOf(planId)).bufferedReader().use { it.readText() }
                parse(text)
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            synchronized(loaded) { loaded[planId] = days }
            return days
        }

        /** The days of a plan read before, or null when it was not read yet. */
        @JvmStatic
        fun cached(planId: Int): List<DayVo>? = synchronized(loaded) { loaded[planId] }

        @JvmStatic
        fun parse(text: String): List<DayVo> {
            val json = JSONObject(text)
            val dayArray = json.getJSONArray("days")
            val result = ArrayList<DayVo>(dayArray.length())
            for (i in 0 until dayArray.length()) {
                val dayJson = dayArray.getJSONObject(i)
                val actions = ArrayList<ActionListVo>()
                val actionArray = dayJson.optJSONArray("actions")
                if (actionArray != null) {
                    for (j in 0 until actionArray.length()) {
                        val a = actionArray.getJSONObject(j)
                        val vo = ActionListVo()
                        vo.actionId = a.getInt("actionId")
                        vo.srcActionId = vo.actionId
                        vo.time = a.optInt("time")
                        vo.unit = a.optString("unit", "s")
                        vo.rest = a.optInt("rest")
                        actions.add(vo)
                    }
                }
                result.add(DayVo(dayJson.optString("name", (i + 1).toString()), actions))
            }
            return result
        }
    }
}
