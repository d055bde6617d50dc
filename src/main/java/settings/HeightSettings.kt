package settings

import kotpref.datastore.KotStoreModel

/** The motto ids picked on the debug motto screen (-1: none) for the start page, result and report. */
object HeightSettings : KotStoreModel() {
    var height: Int by intPref("height", -1)
    var weight: Int by intPref("weight", -1)
    var target: Int by intPref("target", -1)

    override val kotprefName: String
        get() = "height_settings"
}
