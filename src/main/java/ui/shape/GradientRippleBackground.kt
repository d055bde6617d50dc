/*
 * Builds a view's background from styled attributes and applies it. The background is a
 * GradientDrawable rectangle with a solid or two-color gradient fill, a stroke and corner radii,
 * optionally wrapped in a RippleDrawable. Most setters store their value and call
 * updateBackground, which rebuilds the drawable from all current fields and assigns it to the
 * view. While readAttributes runs, initialized is false, so its many setter calls skip rebuilding.
 * Radii that depend on view height are applied through refresh, which setClipToOutline schedules
 * before the next draw.
 */
package ui.shape

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import app.resource2.ResourceStyleables
import kotlin.comparisons.minOf

class GradientRippleBackground(
    private val view: View,
    attributeSet: AttributeSet?
) {
    private val shape = GradientDrawable()
    /**
     * Starts true, so with a null attribute set the setters rebuild at once; readAttributes lowers
     * it only while reading.
     */
    private var initialized = true

    private var gradientType = GradientDrawable.LINEAR_GRADIENT
    private var orientation =  GradientDrawable.Orientation.LEFT_RIGHT

    private var solidColor = Color.TRANSPARENT
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0
    /**
     * Empty means a solid fill. readAttributes sets two colors only when both the gradient start
     * and end are non-transparent.
     */
    private var colors = IntArray(0)

    private var rippleEnabled = false
    private var maskRipple = false
    private var rippleColor = Color.WHITE

    private var clipToOutline = false
    private var cornerRadius = 0f
    private var autoRadiusTopRight = false
    private var autoRadiusTopLeft = false
    private var autoRadiusBottomRight = false
    private var autoRadiusBottomLeft = false
    private var radiusTopLeft = 0f
    private var radiusTopRight = 0f
    private var radiusBottomLeft = 0f
    private var radiusBottomRight = 0f

    /**
     * Holds the four corners as x/y pairs in the order top-left, top-right, bottom-right,
     * bottom-left. The same array is reused on each applyShape.
     */
    private val cornerRadii = FloatArray(8) { 0f } // GradientDrawable.setCornerRadii用参数

    init {
        readAttributes(attributeSet)
    }

    //
    // 资源变量读取
    //

    private fun readAttributes(
        attributeSet: AttributeSet?
    ) {
        attributeSet?.run {
            // While this is false, each setter call below returns early from updateBackground
            // instead of building a drawable from half-read values.
            initialized = false
            view.context.obtainStyledAttributes(this, ResourceStyleables.shapeBackground).run {
                // 背景
                setSolidColor(
                    getColor(
                        ResourceStyleables.solidColor,
                        Color.TRANSPARENT
                    )
                )
                // 渐变背景
                val startColor = getColor(ResourceStyleables.gradientStartColor, Color.TRANSPARENT)
                val endColor = getColor(ResourceStyleables.gradientEndColor, Color.TRANSPARENT)
                // A transparent start or end leaves colors empty, so the solid color is used. For
                // example, a red start with the end unset gives a plain fill.
                if (startColor!= Color.TRANSPARENT && endColor != Color.TRANSPARENT) {
                    colors = intArrayOf(startColor, endColor)
                }
                // Only the value 1 selects radial; any other value keeps linear.
                if (getInt(ResourceStyleables.gradientType, 0) == 1) {
                    gradientType = GradientDrawable.RADIAL_GRADIENT
                }
                // The default 0x06 maps to LEFT_RIGHT, and values outside 0 to 7 fall back to
                // TOP_BOTTOM.
                val orientationId = getInt(ResourceStyleables.gradientOrientation, 0x06)
                orientation = when (orientationId) {
                    0x00 -> GradientDrawable.Orientation.TOP_BOTTOM
                    0x01 -> GradientDrawable.Orientation.TR_BL
                    0x02 -> GradientDrawable.Orientation.RIGHT_LEFT
                    0x03 -> GradientDrawable.Orientation.BR_TL
                    0x04 -> GradientDrawable.Orientation.BOTTOM_TOP
                    0x05 -> GradientDrawable.Orientation.BL_TR
                    0x06 -> GradientDrawable.Orientation.LEFT_RIGHT
                    0x07 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.TOP_BOTTOM
                }
                // 涟漪颜色
                setRippleColor(getColor(ResourceStyleables.rippleColor, Color.WHITE))
                // 是否启用
                setRippleEnabled(rippleColor != Color.TRANSPARENT && getBoolean(ResourceStyleables.rippleEnabled, false))
                // The mask is kept only when the ripple is enabled, which itself needed a
                // non-transparent ripple color and rippleEnabled set to true.
                setMaskRipple(rippleEnabled && getBoolean(ResourceStyleables.rippleMask, false))
                // 圆角
                cornerRadius = getDimension(ResourceStyleables.cornerRadius, 0f)
                // 边框
                setStrokeWidth(getDimensionPixelSize(ResourceStyleables.strokeWidth, 0))
                setStrokeColor(getColor(ResourceStyleables.strokeColor, Color.TRANSPARENT))
                // 滚圆（圆角为高度一半）
                setClipToOutline(getBoolean(ResourceStyleables.clipToOutline,   false))
                // 圆角
                autoRadiusTopLeft = getBoolean(ResourceStyleables.autoRadiusTopLeft,   false)
                autoRadiusTopRight = getBoolean(ResourceStyleables.autoRadiusTopRight,   false)
                autoRadiusBottomLeft = getBoolean(ResourceStyleables.autoRadiusBottomLeft,   false)
                autoRadiusBottomRight = getBoolean(ResourceStyleables.autoRadiusBottomRight,   false)
                // Per-corner radii apply only when cornerRadius is 0. An autoRadius flag overrides
                // its corner with half the view height when the shape is applied.
                radiusTopLeft = getDimension(ResourceStyleables.radiusTopLeft, 0f)
                radiusTopRight = getDimension(ResourceStyleables.radiusTopRight, 0f)
                radiusBottomLeft = getDimension(ResourceStyleables.radiusBottomLeft, 0f)
                radiusBottomRight = getDimension(ResourceStyleables.radiusBottomRight, 0f)
                // recycle comes after all reads, because the typed array must not be used
                // afterwards.
                recycle()
                // The flag is restored, but nothing is rebuilt here. The background appears on the
                // next setter or refresh call.
                initialized = true
            }
        }
    }

    //
    // 背景控制
    //

    private fun updateBackground():Unit {
        // Returns early while attributes are being read.
        if (!initialized) return

        val background = if (rippleEnabled && rippleColor != Color.TRANSPARENT) {
            applyShape()
            // With maskRipple, the shape is forced to white and serves only as the mask, so the
            // ripple has no content layer and the fill isn't drawn. Otherwise the shape is the
            // content and also bounds the ripple.
            if (maskRipple) {
                shape.setColor(Color.WHITE)
                RippleDrawable(ColorStateList.valueOf(rippleColor), null, shape)
            } else {
                RippleDrawable(ColorStateList.valueOf(rippleColor), shape, null)
            }
        } else {
            applyShape()
            shape
        }
        view.background = background
    }

    private fun applyShape() {
        shape.run {
            if (this@GradientRippleBackground.colors.isNotEmpty()) { // 渐变背景
                setGradientType(this@GradientRippleBackground.gradientType)
                if (this@GradientRippleBackground.gradientType == GradientDrawable.LINEAR_GRADIENT) {
                    setOrientation(this@GradientRippleBackground.orientation)
                }
                if (this@GradientRippleBackground.gradientType == GradientDrawable.RADIAL_GRADIENT) {
                    // Half the smaller side: a 200x80 view gives 40. Before layout the size is 0,
                    // so 100 is used instead.
                    val radius = minOf(view.width, view.height) / 2.0f // 取半径
                    setGradientRadius(if(radius > 0.0f)radius else 100.0f)
                }
                setColors(this@GradientRippleBackground.colors)
            } else {
                setColor(solidColor)
            }
            setStroke(strokeWidth, strokeColor)
            setShape(GradientDrawable.RECTANGLE)
            // A positive cornerRadius wins over all per-corner values and autoRadius flags.
            if (this@GradientRippleBackground.cornerRadius > 0) {
                setCornerRadius(this@GradientRippleBackground.cornerRadius)
            } else {
                // Auto corners take half the current height, so a view 48 px tall gives 24; before
                // layout the height is 0. The value is written into the radius fields and stays
                // there until overwritten.
                val radius = view.height / 2.0f
                if (autoRadiusTopLeft) {
                    radiusTopLeft = radius
                }
                if (autoRadiusTopRight) {
                    radiusTopRight = radius
                }
                if (autoRadiusBottomRight) {
                    radiusBottomRight = radius
                }
                if (autoRadiusBottomLeft) {
                    radiusBottomLeft = radius
                }

                this@GradientRippleBackground.cornerRadii[0] = radiusTopLeft
                this@GradientRippleBackground.cornerRadii[1] = radiusTopLeft
                this@GradientRippleBackground.cornerRadii[2] = radiusTopRight
                this@GradientRippleBackground.cornerRadii[3] = radiusTopRight
                this@GradientRippleBackground.cornerRadii[4] = radiusBottomRight
                this@GradientRippleBackground.cornerRadii[5] = radiusBottomRight
                this@GradientRippleBackground.cornerRadii[6] = radiusBottomLeft
                this@GradientRippleBackground.cornerRadii[7] = radiusBottomLeft
                setCornerRadii(this@GradientRippleBackground.cornerRadii)
            }
        }
    }

    /**
     * With clipToOutline, cornerRadius becomes half the height and every per-corner value is
     * cleared, which gives fully rounded ends. setCornerRadii rebuilds the background itself.
     */
    fun refresh() = if (clipToOutline) {
        // 设置为View的一半，变为滚圆【左右两边圆角，中间为直】
        setCornerRadii(view.height / 2f)
    } else {
        // 重新刷新
        updateBackground()
    }

    fun setMaskRipple(value: Boolean) {
        maskRipple = value
        updateBackground()
    }

    fun setSolidColor(color: Int) {
        solidColor = color
        updateBackground()
    }

    fun setClipToOutline(value: Boolean) {
        clipToOutline = value
        // For views that aren't ShapeView, refresh runs once just before the next draw, when the
        // height is known.
        if (view !is ShapeView) {
            OneShotPreDrawListener.add(view) { refresh() }
        }
    }

    /**
     * Every call resets all five values, and omitted arguments become 0. For example,
     * setCornerRadii(12f) clears the per-corner radii, though autoRadius flags still apply when
     * cornerRadius is 0.
     */
    fun setCornerRadii(
        radius: Float = 0f,
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomLeft: Float = 0f,
        bottomRight: Float = 0f
    ) {
        cornerRadius = radius
        radiusTopLeft = topLeft
        radiusTopRight = topRight
        radiusBottomLeft = bottomLeft
        radiusBottomRight = bottomRight
        updateBackground()
    }

    fun setRippleColor(color: Int) {
        rippleColor = color
        updateBackground()
    }

    fun  setRippleEnabled( enabled: Boolean ){
        rippleEnabled = enabled
        updateBackground()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        updateBackground()
    }

    fun setStrokeWidth(width: Int) {
        strokeWidth = width
        updateBackground()
    }
}
