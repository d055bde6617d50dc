package app.ui

import settings.SettingItem

/** A row that shows a value (the version row). Its default view is the plain row view. */
class ValueItem(id: Int) : SettingItem(id) {
    var valueText: String? = null
    var iconSizePx: Int = 0

    fun value(text: String?): ValueItem {
        valueText = text
        return this
    }

    override fun displayValue(): CharSequence? = valueText

    fun iconSize(size: Int): ValueItem {
        iconSizePx = size
        return this
    }
}
