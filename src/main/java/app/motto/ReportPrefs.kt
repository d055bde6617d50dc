/*
 * Persists through a KotStoreModel store the rotation state ReportCards needs across launches: the
 * splash index, the last result and report card ids, and the ids already shown in each round, kept
 * as joined strings.
 */
package app.motto

import app.resource2.StringDecoder
import kotpref.datastore.KotStoreModel

internal object ReportPrefs : KotStoreModel() {
    /**
     * 启动页文案的轮播下标
     */
    var splashIndex: Int by intPref(StringDecoder.decode("", ""), -1)

    /**
     * 最近展示的运动文案，最新展示的运动文案Id
     */
    var shownDayCardId: Int by intPref(StringDecoder.decode("", ""), -1, true)

    /**
     * 最近展示的报告文案，最新展示的报告文案Id
     */
    var shownFinishCardId: Int by intPref(StringDecoder.decode("", ""), -1, true)


    /**
     * 运动结果卡片已经展示过的文案Id列表
     */
    var workoutProgress: String by stringPref(StringDecoder.decode("", ""), "", true)


    /**
     * 报告卡片已经展示过的文案Id列表
     */
    var reportProgress: String by stringPref(StringDecoder.decode("", ""), "", true)

    override val kotprefName: String
        get() = StringDecoder.decode("", "")

}
