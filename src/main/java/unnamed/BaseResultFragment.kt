package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import renrenex.heightincreaseexercise.tallerexercise.R
import java.util.Locale

/**
 * The result page shown after a workout: the workout's totals (exercises, time, calories), the
 * user's weight, height and BMI with their units, how the workout felt, the Google Fit row and
 * the reminder row. The host gives the totals as arguments ([ARG_COUNT], [ARG_SECONDS],
 * [ARG_CALORIES]). Subclasses load and store the values through the hooks.
 * Units: weight 0 = lb, 1 = kg; height 0 = cm, 3 = ft/in. Weight is held in kg, height in cm.
 */
open class BaseResultFragment : Fragment() {
    protected lateinit var mActivity: Activity

    protected var mGender = 0
    protected var mBirthDate = 0L
    protected var mHeight = 0.0
    protected var mWeight = 0.0
    protected var mHeightUnit = 0
    protected var mWeightUnit = 1

    protected lateinit var mFeelLevel: RadioGroup
    protected lateinit var mWeightLayout: View
    protected lateinit var mWeightHint: View
    protected lateinit var mGoogleFitLayout: View
    protected lateinit var mReminderValueTv: TextView
    protected lateinit var mSaveButton: View
    protected lateinit var item_radio: CompoundButton
    protected lateinit var input_height_hint: TextView

    private lateinit var weightValueTv: TextView
    private lateinit var bmiValueTv: TextView

    open fun getFragmentTag(): String = "BaseResultFragment"

    /** The value a picker starts at when nothing is stored. */
    open fun getDefaultValue(): Float = 0f

    open fun getPageName(): String = "result_page"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.lw_fragment_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        initData()
        bindViews(view)
        initView()
        initOtherViews()
        initGoogleFitItem()
        updateViews()
    }

    open fun bindViews(view: View) {
        mFeelLevel = view.findViewById(R.id.rg_feel)
        mWeightLayout = view.findViewById(R.id.weight_layout)
        mWeightHint = view.findViewById(R.id.tv_weight_hint)
        mGoogleFitLayout = view.findViewById(R.id.google_fit_layout)
        mReminderValueTv = view.findViewById(R.id.tv_reminder_value)
        mSaveButton = view.findViewById(R.id.btn_save)
        item_radio = view.findViewById(R.id.item_radio)
        input_height_hint = view.findViewById(R.id.input_height_hint)
        weightValueTv = view.findViewById(R.id.tv_weight)
        bmiValueTv = view.findViewById(R.id.tv_bmi)
        mSaveButton.setOnClickListener { onDoneClick() }
        mGoogleFitLayout.setOnClickListener { onGoogleFitClick() }
        view.findViewById<View>(R.id.reminder_layout).setOnClickListener { onReminderClick() }
        view.findViewById<View>(R.id.data_chart).setOnClickListener { onDataClick() }
        mWeightLayout.setOnClickListener { showInputDialog(1) }
        mWeightHint.setOnClickListener { showInputDialog(1) }
    }

    /** Shows the workout's totals given by the host. */
    open fun initView() {
        val args = arguments ?: Bundle()
        val view = requireView()
        val seconds = args.getInt(ARG_SECONDS)
        view.findViewById<TextView>(R.id.tv_exercise_count).text = args.getInt(ARG_COUNT).toString()
        view.findViewById<TextView>(R.id.tv_exercise_time).text =
            String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
        view.findViewById<TextView>(R.id.tv_exercise_calories).text =
            UnitUtils.formatDecimal(0, args.getDouble(ARG_CALORIES))
    }

    open fun initData() {}

    open fun initOtherViews() {}

    open fun initGoogleFitItem() {}

    /** Weight in the chosen unit, and the BMI when weight and height are known. */
    open fun updateViews() {
        if (!isAdded) return
        input_height_hint.visibility = if (mHeight > 0) View.GONE else View.VISIBLE
        if (mWeight > 0) {
            val shown = if (mWeightUnit == 0) UnitUtils.kgToLb(mWeight) else mWeight
            weightValueTv.text = UnitUtils.formatDecimal(1, shown) + " " + getWeightUnitString(mWeightUnit)
        } else {
            weightValueTv.text = ""
        }
        bmiValueTv.text = if (mWeight > 0 && mHeight > 0) {
            UnitUtils.formatDecimal(1, mWeight / Math.pow(mHeight / 100, 2.0))
        } else {
            ""
        }
    }

    open fun isDataEmpty(): Boolean = mHeight <= 0 && mWeight <= 0

    open fun getWeightUnitString(weightUnit: Int): String =
        getString(if (weightUnit == 0) R.string.lbs else R.string.kg)

    /** The weight (kg) the page holds: the stored one or the one just entered. */
    fun getInputWeight(): Double = mWeight

    /** The height (cm) the page holds: the stored one or the one just entered. */
    fun getInputHeight(): Double = mHeight

    /** 1 sad, 2 neutral, 3 happy for the checked mood button; NO_ID when none is checked. */
    fun getFeelLevel(checkedId: Int): Int = when (checkedId) {
        R.id.new_rb_sad -> 1
        R.id.new_rb_none -> 2
        R.id.new_rb_happy -> 3
        else -> RadioGroup.NO_ID
    }

    /**
     * Asks for weight and height in the current units (which = 0: height first, 1: weight first).
     * An empty or zero field keeps that value as it was.
     */
    fun showInputDialog(which: Int) {
        if (!isAdded) return
        val context = requireContext()
        val weightEt = EditText(context).apply {
            id = R.id.et_input_weight
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = getWeightUnitString(mWeightUnit)
            if (mWeight > 0) setText(UnitUtils.formatDecimal(1, if (mWeightUnit == 0) UnitUtils.kgToLb(mWeight) else mWeight))
        }
        val heightEt = EditText(context).apply {
            id = R.id.et_input_height
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = getString(if (mHeightUnit == 3) R.string.inch else R.string.cm)
            if (mHeight > 0) setText(UnitUtils.formatDecimal(1, if (mHeightUnit == 3) mHeight / 2.54 else mHeight))
        }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (which == 0) { addView(heightEt); addView(weightEt) } else { addView(weightEt); addView(heightEt) }
        }
        AlertDialog.Builder(context)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val weight = weightEt.text.toString().toDoubleOrNull() ?: 0.0
                val height = heightEt.text.toString().toDoubleOrNull() ?: 0.0
                val weightKg = if (mWeightUnit == 0) UnitUtils.lbToKg(weight) else weight
                val heightCm = if (mHeightUnit == 3) height * 2.54 else height
                if (weightKg > 0 || heightCm > 0) onWeightHeightChanged(weightKg, heightCm)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    open fun onWeightHeightChanged(weight: Double, height: Double) {
        if (weight > 0) mWeight = weight
        if (height > 0) mHeight = height
        updateViews()
    }

    open fun onHeightUnitChanged(unit: Int) {
        mHeightUnit = unit
        updateViews()
    }

    open fun onWeightUnitChanged(unit: Int) {
        mWeightUnit = unit
        updateViews()
    }

    open fun onGenderBirthDateChanged(gender: Int, birthDate: Long) {
        mGender = gender
        mBirthDate = birthDate
    }

    open fun onCmSelected() {}

    open fun onFtSelected() {}

    open fun onDoneClick() {}

    open fun onGoogleFitLink() {}

    open fun onGoogleFitClick() {}

    open fun onDataClick() {}

    open fun onReminderClick() {}

    companion object {
        const val ARG_COUNT = "exercise_count"
        const val ARG_SECONDS = "exercise_seconds"
        const val ARG_CALORIES = "exercise_calories"
    }
}
