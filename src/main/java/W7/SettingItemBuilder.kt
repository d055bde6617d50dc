package W7

import settings.SettingItem

/**
 * A settings row set up by chained setters (the voice page's rows); [detail] is the value shown
 * at the end of the row.
 */
class SettingItemBuilder(id: Int) : SettingItem(id) {
    var detail: String? = null

    override fun setIcon(res: Int): SettingItemBuilder {
        super.setIcon(res)
        return this
    }

    override fun setTitle(res: Int): SettingItemBuilder {
        super.setTitle(res)
        return this
    }

    override fun setShowArrow(show: Boolean): SettingItemBuilder {
        super.setShowArrow(show)
        return this
    }

    fun setDetail(text: String?): SettingItemBuilder {
        detail = text
        return this
    }

    fun setOnClick(listener: (SettingItem) -> Unit): SettingItemBuilder {
        onClick(listener)
        return this
    }

    override fun displayValue(): CharSequence? = detail
}
