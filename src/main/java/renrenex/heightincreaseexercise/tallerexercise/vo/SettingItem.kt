package renrenex.heightincreaseexercise.tallerexercise.vo

/** One row of a settings list: its title (and the title's string id) and the value shown under it. */
class SettingItem {
    var type: Int = 0
    var titleId: Int = 0
    var title: String? = null
    var detail: String? = null
}
