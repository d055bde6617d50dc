/*
 * Shows three wheel pickers for hour, minute and AM/PM, and converts a 24-hour time to wheel
 * positions and back. The init block inflates the layout, applies margins and fonts, then fills
 * the wheels with the current time through setTime. setTime also makes this view each wheel's
 * change listener, so changes are passed on to valueChangeListener. getTime rebuilds a 24-hour
 * HourMinute from the wheels' current texts. Setting enableTouch to false freezes all touch input.
 */
package com.cytevex.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import com.zaldadex.workout.commonutils.ui.DensityUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.FontUtils

class ReminderPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NumberPickerView.OnValueChangeListener {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_reminder_picker, this)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = DensityUtils.dpToPx(context, 15f)
            rightMargin = DensityUtils.dpToPx(context, 15f)
            topMargin = DensityUtils.dpToPx(context, 15f)
            bottomMargin = DensityUtils.dpToPx(context, 15f)
        }
        setLayoutParams(layoutParams)
        gravity = Gravity.CENTER_HORIZONTAL

        // One font resource is used for all three wheels, regular for unselected rows and bold for
        // the selected one.
        val tl = R.font.lato_regular
        hourPicker.contentNormalTextTypeface =
            Typeface.create(FontUtils.getFont(context, tl), Typeface.NORMAL)
        hourPicker.contentSelectedTextTypeface =
            Typeface.create(FontUtils.getFont(context, tl), Typeface.BOLD)
        minutePicker.contentNormalTextTypeface =
            Typeface.create(FontUtils.getFont(context, tl), Typeface.NORMAL)
        minutePicker.contentSelectedTextTypeface =
            Typeface.create(FontUtils.getFont(context, tl), Typeface.BOLD)
        amPicker.contentNormalTextTypeface =
            Typeface.create(FontUtils.getFont(context, tl), Typeface.NORMAL)
        amPicker.contentSelectedTextTypeface =
            Typeface.create(FontUtils.getFont(context, tl), Typeface.BOLD)

        setTime()
    }

    /**
     * Receives each change from any wheel through onValueChange. Its initializer runs after init,
     * so it stays null until a caller assigns it.
     */
    var valueChangeListener: NumberPickerView.OnValueChangeListener? = null

    private val hourPicker: NumberPickerView
        get() = findViewById(R.id.hourPicker)
    private val minutePicker: NumberPickerView
        get() = findViewById(R.id.minutePicker)
    private val amPicker: NumberPickerView
        get() = findViewById(R.id.amPicker)


    override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        valueChangeListener?.onValueChange(picker, oldVal, newVal)
    }

    private fun configurePicker(picker: NumberPickerView, min: Int, max: Int, value: Int) {
        picker.minValue = min
        picker.maxValue = max
        picker.value = value
        picker.setOnValueChangedListener(this)
    }

    /**
     * 设置时间
     * @param hour: 传进来24小时制, 展示为 09:01 PM
     */
    fun setTime(
        hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
        minute: Int = Calendar.getInstance().get(Calendar.MINUTE),
    ) {
        @Suppress("NAME_SHADOWING")
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }
        // Calendar.HOUR runs 0..11. Example: hour 21 gives HOUR 9 and PM, so the hour wheel gets
        // position 8 and the AM/PM wheel 1. Hour 0 gives HOUR 0, so hs becomes 12 and the hour
        // wheel gets position 11.
        var hs = calendar.get(Calendar.HOUR)
        // The calendar is lenient, so a minute such as 75 comes back as 15, with the hour moved on
        // by one.
        val minute = calendar.get(Calendar.MINUTE)
        val ampmPostion: Int = if (calendar.get(Calendar.AM_PM) == 0) {
            0
        } else {
            1
        }
        if (hs == 0) {
            hs = 12
        }
        // The hour wheel takes position hs - 1, so 1 o'clock is position 0 and 12 o'clock is
        // position 11.
        configurePicker(hourPicker, 0, 11, hs - 1)
        configurePicker(minutePicker, 0, 59, minute)
        configurePicker(amPicker, 0, 1, ampmPostion)
    }

    var enableTouch = true
    /**
     * With enableTouch false, every event is consumed here and never reaches the wheels, so the
     * shown time cannot be changed by touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (enableTouch) {
            super.dispatchTouchEvent(ev)
        } else true
    }

    /**
     * Holds a 24-hour time. Its fields are private, so callers can only compare, hash or print it;
     * for example, 21:01 hashes to 31 * 21 + 1 = 652.
     */
    public class HourMinute(private val hour: Int, private val minute: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HourMinute) return false
            return hour == other.hour && minute == other.minute
        }

        override fun hashCode(): Int {
            var result = hour
            result = 31 * result + minute
            return result
        }

        override fun toString(): String {
            return "HMData(hour=$hour, minute=$minute)"
        }
    }

    /**
     * @return 当前选中的时间（24小时制）
     */
    fun getTime(): HourMinute {
        @Suppress("NAME_SHADOWING")
        val hourPicker = findViewById<NumberPickerView>(R.id.hourPicker)
        val minutePicker = findViewById<NumberPickerView>(R.id.minutePicker)
        val amPicker = findViewById<NumberPickerView>(R.id.amPicker)
        val hour = hourPicker.contentByCurrValue
        val minute = minutePicker.contentByCurrValue
        val amPm = amPicker.contentByCurrValue
        var cal = Calendar.getInstance()
        try {
            // The wheels' texts, not their positions, are parsed as 12-hour time with an English
            // marker, so "09:01 PM" yields 21:01 and "12:30 AM" yields 0:30.
            val date = SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse("$hour:$minute $amPm")
            cal.time = date
            return HourMinute(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
        } catch (e: Exception) {
            // This fallback runs when parsing fails. The texts are set as 12-hour numbers, toInt
            // throws on non-numeric text, and any marker other than exactly "AM" counts as PM.
            cal.set(Calendar.HOUR, hour.toInt())
            cal.set(Calendar.MINUTE, minute.toInt())
            cal.set(Calendar.SECOND, 0)
            if (amPm == "AM") {
                cal.set(Calendar.AM_PM, 0)
            } else {
                cal.set(Calendar.AM_PM, 1)
            }
            return HourMinute(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
        }
    }

}
