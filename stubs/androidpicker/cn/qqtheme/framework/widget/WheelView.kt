// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework:WheelPicker), which no registry
// serves: the wheel is a platform NumberPicker over the items' names, with the members callers use.
package cn.qqtheme.framework.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.NumberPicker
import cn.qqtheme.framework.entity.WheelItem

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    fun interface OnItemSelectListener {
        fun onSelected(index: Int)
    }

    /** Look of the line around the selected item. */
    class DividerConfig {
        var color: Int = 0
            private set
        var thick: Float = 1f
            private set

        fun setColor(color: Int): DividerConfig {
            this.color = color
            return this
        }

        fun setThick(thick: Float): DividerConfig {
            this.thick = thick
            return this
        }

        /** Share of the wheel's width the line spans. */
        var ratio: Float = 0f
            private set

        fun setRatio(ratio: Float): DividerConfig {
            this.ratio = ratio
            return this
        }

        var alpha: Int = 255
            private set

        fun setAlpha(alpha: Int): DividerConfig {
            this.alpha = alpha
            return this
        }
    }

    private var listener: OnItemSelectListener? = null

    init {
        setOnValueChangedListener { _, _, newVal -> listener?.onSelected(newVal) }
    }

    /** How many items show above and below the selected one (the platform wheel shows one). */
    fun setOffset(offset: Int) {}

    fun setCycleDisable(cycleDisable: Boolean) {
        wrapSelectorWheel = !cycleDisable
    }

    fun setUseWeight(useWeight: Boolean) {}

    fun setTextColor(normalColor: Int, focusColor: Int) {
        setTextColor(focusColor)
    }

    fun setTypeface(typeface: Typeface?) {}

    fun setDividerConfig(config: DividerConfig?) {}

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    fun setItems(items: List<WheelItem>, index: Int) {
        displayedValues = null
        minValue = 0
        maxValue = maxOf(items.size - 1, 0)
        displayedValues = items.map { it.getName() }.toTypedArray()
        value = index.coerceIn(0, maxValue)
    }

    fun setItems(items: Array<String>, index: Int) {
        displayedValues = null
        minValue = 0
        maxValue = maxOf(items.size - 1, 0)
        displayedValues = if (items.isEmpty()) null else items
        value = index.coerceIn(0, maxValue)
    }

    fun getSelectedIndex(): Int = value
}
