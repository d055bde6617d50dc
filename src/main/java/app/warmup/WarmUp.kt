package app.warmup

import android.content.Context
import com.obrobex.userdefineplan.utils.MyTrainingUtils

/** Opens the trainings store once, so the first list load does not read it on a click. */
object WarmUp {
    @JvmStatic
    fun warmUp(context: Context) {
        MyTrainingUtils.Storage.getMyTrainingJson(context)
    }
}
