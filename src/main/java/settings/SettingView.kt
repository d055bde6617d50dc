/*
 * Builds one horizontal row once and refills it on each bind, so a row view can be reused for any
 * item. The constructor lays out the icon, a weighted text column and the value; bind copies the
 * item's icon, texts, typeface and enabled state onto them. Subclasses call super first and then
 * adjust or add views.
 */
package settings

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The view of one settings row: icon, title with subtitle below, and a value at the end.
 * [com.cytevex.widget.setting.view.ContainerView] binds it to its [SettingItem].
 */
open class SettingView(context: Context) : LinearLayout(context) {

    /** How the container wants its rows drawn. */
    class Style(
        val titleSizePx: Int,
        val paddingPx: Int,
        val iconSizePx: Int,
        val typeface: Typeface?
    )

    val iconView: ImageView = ImageView(context)
    val titleView: TextView = TextView(context)
    val subtitleView: TextView = TextView(context)
    val valueView: TextView = TextView(context)
    private val textColumn = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        textColumn.orientation = VERTICAL
        titleView.maxLines = 2
        titleView.ellipsize = TextUtils.TruncateAt.END
        addView(iconView)
        textColumn.addView(titleView)
        textColumn.addView(subtitleView)
        /**
         * Width 0 with weight 1 lets the text column take all the space left between icon and
         * value, which pushes the value to the end of the row.
         */
        addView(textColumn, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueView)
    }

    open fun bind(item: SettingItem, style: Style) {
        setPadding(style.paddingPx, style.paddingPx, style.paddingPx, style.paddingPx)
        if (item.iconRes != 0) {
            iconView.setImageResource(item.iconRes)
            iconView.visibility = View.VISIBLE
            // A style icon size of 0 or less leaves the icon at its own size.
            val size = if (style.iconSizePx > 0) style.iconSizePx else LayoutParams.WRAP_CONTENT
            iconView.layoutParams = LayoutParams(size, size).apply { marginEnd = style.paddingPx }
        } else {
            iconView.visibility = View.GONE
        }
        showText(titleView, item.resolveTitle(context))
        if (style.titleSizePx > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.titleSizePx.toFloat())
        }
        showText(subtitleView, item.subtitleText)
        titleView.typeface = style.typeface
        subtitleView.typeface = style.typeface
        valueView.typeface = style.typeface
        val value = item.displayValue()
        // With an arrow, the value and the arrow are joined by a space; a null value leaves just
        // the arrow.
        showText(valueView, if (item.showsArrow) listOfNotNull(value, ARROW).joinToString(" ") else value)
        isEnabled = item.isEnabled
        alpha = if (item.isEnabled) 1f else 0.5f
    }

    /**
     * Hides the view when the text is null or empty, so an empty subtitle or value takes no space.
     */
    protected fun showText(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private companion object {
        const val ARROW = "\u203A"
    }
}
