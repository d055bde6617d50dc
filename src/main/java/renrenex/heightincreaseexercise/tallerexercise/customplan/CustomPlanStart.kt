package renrenex.heightincreaseexercise.tallerexercise.customplan

import android.app.Activity
import android.content.Context
import com.obrobex.customplan.model.MyTrainingVo
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import renrenex.heightincreaseexercise.tallerexercise.activity.LWActionIntroActivity

private var nextDay = false

/** The user's own plan with id [planId] (its creation time), or null. */
fun findCustomPlan(context: Context, planId: Long): MyTrainingVo? =
    MyTrainingUtils.getTrainingVo(context, planId.toInt())

/** Whether the custom plan opened next goes on to its next day. */
fun markNextDay(value: Boolean) {
    nextDay = value
}

/** Opens the intro of the user's own plan [plan]; nothing when there is no plan. */
fun startCustomPlan(activity: Activity, plan: MyTrainingVo?) {
    plan ?: return
    LWActionIntroActivity.start(activity, plan, nextDay)
}
