package kotlinx.android.synthetic.main.layout_birthday_set_picker

import android.app.Dialog
import android.widget.TextView
import com.cytevex.widget.picker.CalendarPickerView
import com.cytevex.widget.picker.R

// The views of layout layout_birthday_set_picker that BirthdaySetDialog reads (written by hand for
// the kotlin-android-extensions plugin).

val Dialog.calendarPickerView: CalendarPickerView
    get() = findViewById(R.id.calendarPickerView)

val Dialog.btnNegative: TextView
    get() = findViewById(R.id.btnNegative)

val Dialog.btnPositive: TextView
    get() = findViewById(R.id.btnPositive)
