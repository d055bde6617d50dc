/*
 * Shows the body-metrics report: a BMI card, a height card, a weight chart card and a sleep chart
 * card, all filled from UserPrefs and ExerciseStats. initView wires each card's click listeners
 * and draws it once, and onResume redraws all of them and sends ReloadEvent to
 * UserProfileViewModel. The fragment is the listener for both input dialogs. Confirmed values go
 * first into UserPrefs, then into a daily ExerciseStats record, and then the cards and charts are
 * redrawn from those stores. Almost every entry point returns early when the fragment is not
 * added, because dialog and global callbacks can arrive after it has been detached.
 */
package app.userprofile.report

import android.content.DialogInterface
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.delegate.FragmentBindingDelegate
import app.core.ActionListener
import app.core.ListenerHolder
import app.core.Logger
import app.fitness.DateUtil
import app.fitness.UserPrefs
import app.picker.PickerDialogBuilder
import app.resource2.R
import app.resource2.StringDecoder
import app.stats.ExerciseStats
import app.stats.HeightRecord
import app.ui.base.BaseFragment
import app.ui.binding.ReportCardsBinding
import com.zj.ui.resultpage.dialog.InputWeightHeightDialog
import app.units.UnitConverter
import app.util.Utils
import renrenex.heightincreaseexercise.tallerexercise.views.weightchart.WeightChartLayout
import renrenex.heightincreaseexercise.tallerexercise.views.weightsetdialog.HeightSetDialog
import org.joda.time.LocalDate

class WeightReportFragment : BaseFragment(), InputWeightHeightDialog.ResultListener, HeightSetDialog.HeightDialogListener {

    private val viewModel: UserProfileViewModel by viewModels()

    /**
     * Binds from requireView, so the binding can only be used after the view exists, which is from
     * initView onward.
     */
    private val binding: ReportCardsBinding by FragmentBindingDelegate { fragment: Fragment ->
        ReportCardsBinding.bind(fragment.requireView())
    }

    override fun getLayoutId(): Int = R.layout.fragment_weight_report

    override fun initView() {
        super.initView()
        bindHeightEdit()
        bindWeightEdit()
        setupWeightChart()
        setupSleepChart()
        observeChanges()
    }

    /**
     * ListenerHolder.listener is a single global slot, so this replaces any listener set before.
     * The lambda keeps a reference to this fragment, so it checks isAdded before touching the
     * binding.
     */
    private fun observeChanges() {
        ListenerHolder.listener = ActionListener {
            if (!isAdded) return@ActionListener
            updateWeightBar()
        }
    }

    /**
     * Reads weight and height back from UserPrefs rather than taking them as arguments, so callers
     * must store the new values before calling this. The key is today's start-of-day time, and the
     * current time is passed separately. Returns false when detached, otherwise the result of
     * saveDailyRecord.
     */
    private fun saveWeightRecord(): Boolean {
        val context = context ?: return false
        if (!isAdded) return false
        val weight = UserPrefs.getLastInputWeight(context).toDouble()
        val height = UserPrefs.getLastInputHeight(context).toDouble()
        val timestamp = DateUtil.startOfDayMillis(System.currentTimeMillis())
        val saved = ExerciseStats.saveDailyRecord(
            requireActivity(), timestamp, weight, height, System.currentTimeMillis()
        )
        ExerciseStats.notifyRecordsChanged(context)
        return saved
    }

    private fun bindWeightEdit() {
        if (!isAdded) return
        binding.bmiCard.setOnEditClickListener { onWeightEditClick() }
        updateWeightBar()
    }

    private fun onWeightEditClick() {
        if (!isAdded) return
        // Index 0 asks the dialog to focus the weight field; onHeightEditClick passes 1 for
        // height.
        showInputDialog(0)
        Logger.logEvent(StringDecoder.a("", ""), arrayOf(""))
    }

    private fun bindHeightEdit() {
        if (!isAdded) return
        binding.heightCard.setOnEditClickListener { onHeightEditClick() }
        updateHeightBar()
    }

    private fun onHeightEditClick() {
        if (!isAdded) return
        showInputDialog(1)
        Logger.logEvent(StringDecoder.a("", ""), arrayOf(""))
    }

    private fun setupSleepChart() {
        if (!isAdded) return
        binding.sleepChartCard.setSleepChartFragment(childFragmentManager)
    }

    private fun setupWeightChart() {
        if (!isAdded) return
        binding.weightCard.setOnAddWeightClickListener { onAddWeightClick() }
        binding.weightCard.setOnWeightChartDataChangeListener(object : WeightChartLayout.Listener {
            override fun onChanged(heightRecords: List<HeightRecord>) {
                updateWeightBar()
            }
        })
        updateWeightChart()
    }

    private fun onAddWeightClick() {
        if (!isAdded) return
        val dialog = HeightSetDialog(context, this)
        dialog.setConfirmListener(HeightSetDialog.ConfirmListener { onDialogDismissed() })
        dialog.show()
        Logger.logEvent(StringDecoder.a("", ""), arrayOf(""))
    }

    /**
     * Runs when the HeightSetDialog confirm listener fires, and does nothing.
     */
    private fun onDialogDismissed() {
    }

    /**
     * Hides the soft keyboard before opening the dialog, then fills the dialog with the current
     * units, the latest stored weight and the last height entered. Any Throwable, including a
     * failed cast of the system service, is logged and the dialog is not shown.
     */
    private fun showInputDialog(focusLabel: Int) {
        if (!isAdded || context == null) return
        try {
            val inputMethodManager = requireActivity().getSystemService(
                StringDecoder.a("", "")
            ) as InputMethodManager
            val rootViewToken = requireActivity().window.decorView.rootView.windowToken
            inputMethodManager.hideSoftInputFromWindow(rootViewToken, 0)

            val dialog = InputWeightHeightDialog(requireActivity())
            dialog.configure(
                UserPrefs.getWeightUnit(requireActivity()),
                ExerciseStats.getLatestWeight(requireActivity()),
                UserPrefs.getHeightUnit(requireActivity()),
                UserPrefs.getLastInputHeight(requireActivity()).toDouble(),
                this,
                getString(R.string.body_metrics_dialog_text)
            )
            dialog.setFocusIndex(focusLabel)
            dialog.showDialog()
        } catch (t: Throwable) {
            Log.e(Utils.getLogTag(), StringDecoder.a("", ""), t)
        }
    }

    /**
     * A value is stored only when it is positive, but the daily record is saved every time from
     * whatever UserPrefs now holds. For example, weight 70 and height 0 stores 70, saves a record
     * with the previous height, and skips the redraw, because the cards refresh only when both
     * values are positive.
     */
    override fun onConfirm(weightKg: Double, heightCm: Double) {
        val context = context ?: return
        if (!isAdded) return
        var validWeight = false
        var validHeight = false
        if (weightKg > 0.0) {
            UserPrefs.setLastInputWeight(context, weightKg.toFloat())
            validWeight = true
        }
        if (heightCm > 0.0) {
            UserPrefs.setLastInputHeight(context, heightCm.toFloat())
            validHeight = true
        }
        saveWeightRecord()
        if (validHeight && validWeight) {
            updateHeightBar()
            updateWeightBar()
            binding.weightCard.setChartData(0L)
            updateWeightChart()
        }
    }

    /**
     * Converts the record's value with UnitConverter.toCm and uses that one number for both
     * ExerciseStats.updateWeight and, when it is positive, the last-input-weight preference. The
     * chart is moved to the start of the record's day. isAdded is checked again after that work,
     * before the timestamp is saved and listeners are notified.
     */
    override fun onHeightSaved(record: HeightRecord) {
        if (!isAdded) return
        val time = record.time()
        val heightCm = UnitConverter.toCm(record.value())
        ExerciseStats.updateWeight(
            requireActivity(), time, heightCm, System.currentTimeMillis()
        )
        if (heightCm > 0.0) {
            UserPrefs.setLastInputWeight(context, heightCm.toFloat())
        }
        binding.weightCard.setChartData(DateUtil.startOfDay(time))
        if (!isAdded) return
        UserPrefs.saveLong(context, StringDecoder.a("", ""), System.currentTimeMillis())
        ExerciseStats.notifyRecordsChanged(context)
        updateWeightBar()
        updateWeightChart()
    }

    /**
     * Unit-change paths pass 0L to setChartData, while onHeightSaved passes a day start.
     */
    override fun onUnitChanged(unit: Int) {
        if (!isAdded || context == null) return
        UserPrefs.setUnitSystemQuietly(context, unit)
        updateHeightBar()
        binding.weightCard.setChartData(0L)
    }

    override fun onHeightUnitChanged(unit: Int) {
        if (!isAdded) return
        UserPrefs.setUnitSystemQuietly(context, unit)
        binding.weightCard.setChartData(0L)
    }

    override fun onWeightUnitChanged(unit: Int) {
        if (!isAdded || context == null) return
        UserPrefs.setUnitSystem(context, unit)
        binding.weightCard.setChartData(0L)
    }

    override fun onConfirmed(currentDate: LocalDate) {
        if (!isAdded) return
        val units = arrayOf(
            getString(R.string.unit_option_default),
            getString(R.string.unit_option_alternate)
        )
        // Any nonzero stored weight unit selects the second option. For example, a stored unit of
        // 2 preselects index 1.
        val currentUnit = if (UserPrefs.getWeightUnit(context) != 0) 1 else 0
        val dialogBuilder = PickerDialogBuilder(context)
        dialogBuilder.setTitle(requireActivity().getString(R.string.unit_dialog_title))
        dialogBuilder.setSingleChoiceItems(units, currentUnit) { dialog, which ->
            onMeasureUnitSelected(currentDate, dialog, which)
        }
        dialogBuilder.show()
    }

    /**
     * Only choices 0 and 1 change the unit and open a new HeightSetDialog for the given date. The
     * local dialog shadows the parameter only inside that branch, so the dismiss call below always
     * closes the picker, whatever was chosen.
     */
    private fun onMeasureUnitSelected(date: LocalDate, dialog: DialogInterface, which: Int) {
        if (!isAdded) return
        when (which) {
            0, 1 -> {
                UserPrefs.setUnitSystem(requireContext(), which)
                val dialog = HeightSetDialog(requireContext(), this)
                dialog.setInitialDate(date)
                dialog.show()
                binding.weightCard.setChartData(0L)
                UserPrefs.saveLong(context, StringDecoder.a("", ""), System.currentTimeMillis())
            }
        }
        dialog.dismiss()
    }

    override fun cancel() {
        if (!isAdded) return
        binding.weightCard.setChartData(0L)
    }

    override fun onCancel() {
    }

    /**
     * Each availability flag is true only for a positive value, so a value of 0 marks that half of
     * the BMI card as having no data.
     */
    private fun updateWeightBar() {
        if (!isAdded) return
        val weight = ExerciseStats.getLatestWeight(requireActivity())
        val height = UserPrefs.getLastInputHeight(context).toDouble()
        binding.bmiCard.setBmiData(weight, height)
        binding.bmiCard.setDataAvailability(weight > 0.0, height > 0.0)
    }

    private fun updateHeightBar() {
        if (!isAdded) return
        val height = UserPrefs.getLastInputHeight(context).toDouble()
        binding.heightCard.setHeightData(height)
    }

    private fun updateWeightChart() {
        if (!isAdded) return
        // Redraws the chart from the card's own userWeights list.
        binding.weightCard.setWeightData(binding.weightCard.userWeights)
    }

    /**
     * Redraws every card from the stores and asks the ViewModel to reload, so changes made while
     * the fragment was paused show up here.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdded) return
        updateHeightBar()
        updateWeightChart()
        updateWeightBar()
        binding.sleepChartCard.refresh()
        viewModel.handleEvent(UserProfileEvent.ReloadEvent)
    }
}
