package com.cytevex.widget.picker

/** Answers a rest picker: the picked rest change on Done, or a close without it. */
interface RestPickerListener {
    fun onConfirm(rest: Int)

    fun onCancel()
}
