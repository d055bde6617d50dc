package com.cytevex.widget.picker

/** Height picked in HeightSetDialog: centimetres and the unit shown. */
interface PickerCallback {
    fun onHeightSelected(heightCm: Double, unit: Int)
    fun onCancel() {}
}

/** Weight (kg), unit and record time picked in WeightRecordDialog. */
interface WeightSelectListener {
    fun onWeightSelected(weight: Double, unit: Int, time: Long)
    fun onCancel() {}
}

/** Weight (kg) and unit picked in WeightSetDialog. */
interface WeightSetListener {
    fun onConfirm(value: Double, unit: Int)
    fun onCancel() {}
}

/** Unit system picked in UnitSetDialog (0 metric, 1 imperial) with the picked entry's text. */
interface UnitSetListener {
    fun onConfirm(unitType: Int, units: String)
    fun onCancel() {}
}

/** Birthday (millis) picked in BirthdaySetDialog. */
interface BirthdayPickListener {
    fun onConfirm(time: Long)
    fun onCancel() {}
}
