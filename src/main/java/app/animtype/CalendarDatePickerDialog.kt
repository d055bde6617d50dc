/*
 * Shows a non-draggable bottom sheet with a calendar picker that starts at initialDate and is
 * limited to yearRange. The picker's change listener keeps selectedMillis current. The confirm
 * button passes it to listener.onDateSelected and then closes the sheet, while the second button
 * only closes it. Every close runs through dismiss(), where the confirmed flag makes onDismissed
 * fire at most once and never after a confirmed date.
 */
package app.animtype

import android.content.Context
import app.base.BaseBottomSheetDialog
import extensions.setOnDebounceClick as throttleClick
import app.resource2.StringRes
import app.ui.binding.CalendarPickerBinding
import renrenex.heightincreaseexercise.tallerexercise.views.CustomCalendarPickerView
import java.util.Calendar

/**
 * `CalendarDatePickerDialog` 是一个底部弹出的日历日期选择器。
 * 它允许用户选择日期，并提供确认和取消按钮。
 *
 * @property context 传入的上下文，用来获取字符串资源。
 * @property title: 自定义日期选择器的标题，默认为传入的字符串资源。
 * @property initialDate 初始日期，默认为当前日期。
 * @property yearRange 可选年份范围，默认为 1970 到当前年份。
 * @property listener 选择监听器，用于处理日期选择和关闭事件。
 */
class CalendarDatePickerDialog(
    context: Context,
    private var title: String = context.getString(StringRes.date_picker_title),
    private var initialDate: Calendar = Calendar.getInstance(),
    private var yearRange: IntRange = 1970..Calendar.getInstance().get(Calendar.YEAR),
    private var listener: DatePickListener? = null
) : BaseBottomSheetDialog(context) {

    private val binding by lazy { CalendarPickerBinding.inflate(layoutInflater, null, false) }
    /**
     * Stored as epoch millis. Because it starts at initialDate, confirming without touching the
     * picker returns initialDate, including its time of day.
     */
    private var selectedMillis = initialDate.timeInMillis
    private var confirmed = false  // 标记是否已通知过监听器

    /**
     * The shared close path for both buttons. The flag blocks a second onDismissed on repeated
     * dismiss() calls and suppresses it after a confirmation.
     */
    override fun dismiss() {
        super.dismiss()
        if (!confirmed) {
            confirmed = true
            listener?.onDismissed()
        }
    }

    /**
     * 初始化日历日期选择器并设置其内容，包括标题、日期选择、按钮事件等。
     */
    init {
        // 设置对话框内容视图
        setContentView(binding.root)
        getBottomSheetBehavior().setState(3)  // 展开 BottomSheet
        // With dragging off, the sheet cannot be swiped down, so it closes only through the
        // buttons or an outside touch.
        getBottomSheetBehavior().setDraggable(false)
        setCancelable(false)
        setCanceledOnTouchOutside(true)

        // 设置日期选择器的各项参数
        with(binding) {
            textView.text = title  // 设置日期选择器标题
            calendarPickerView.setYearStart(yearRange.first)  // 设置最小年份
            calendarPickerView.setYearEnd(yearRange.last)  // 设置最大年份

            // 初始化日历日期
            calendarPickerView.setDate(
                initialDate[Calendar.YEAR],  // 获取年份
                initialDate[Calendar.MONTH] + 1,  // 获取月份（修正为从1开始）
                initialDate[Calendar.DAY_OF_MONTH]  // 获取日期
            )

            // 设置日期变化监听器，更新选中的日期
            calendarPickerView.setOnDateChangedListener(object : CustomCalendarPickerView.OnDateChangedListener {
                override fun onDateChanged(date: CustomCalendarPickerView.SelectedDate) {
                    // This replaces the value only when the picker reports a change, and converts
                    // the picker's date to millis.
                    selectedMillis = date.date().timeInMillis
                }
            })

            // 设置按钮点击事件，返回选择的日期并关闭对话框
            roundTextView.throttleClick {
                // Set before notifying so that the dismiss() below does not also report
                // onDismissed.
                confirmed = true
                listener?.onDateSelected(selectedMillis)  // 通知监听器选择的日期
                dismiss()  // 关闭对话框
            }

            // 设置按钮点击事件，仅关闭对话框
            secondRoundTextView.throttleClick {
                // This leaves confirmed false, so dismiss() reports onDismissed to the listener.
                dismiss()
            }
        }
    }

}
