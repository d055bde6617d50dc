/*
 * Looks up the weight record screen's views by id on every read, with nothing cached. Unlike the
 * nullable toolbar2, these non-null properties throw when the id is missing.
 */
package kotlinx.android.synthetic.main.activity_weight_record

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cytevex.widget.bmi.BMIView
import com.zaldadex.daily.R
import com.zaldadex.daily.view.IndicatorProgressView
import com.zaldadex.daily.view.weightchart.WeightChartLayout

// toolbar2 is the layout's toolbar (R.id.toolbar), named apart from BaseActivity.toolbar.
val Activity.toolbar2: Toolbar? get() = findViewById(R.id.toolbar)
val Activity.indicatorProgressView: IndicatorProgressView get() = findViewById(R.id.indicatorProgressView)
val Activity.btnRecord: TextView get() = findViewById(R.id.btnRecord)
val Activity.weightChartLayout: WeightChartLayout get() = findViewById(R.id.weightChartLayout)
val Activity.bmiView: BMIView get() = findViewById(R.id.bmiView)
val Activity.tvEditHeight: TextView get() = findViewById(R.id.tvEditHeight)
/**
 * Read only after setContentView, because findViewById searches the activity's current content.
 */
val Activity.btnCalBmi: TextView get() = findViewById(R.id.btnCalBmi)
