package com.obrobex.rate.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** One star of the rate dialog: full while checked, faded while not. */
class StarCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        setCheck(false)
    }

    fun setCheck(checked: Boolean) {
        isSelected = checked
        alpha = if (checked) 1f else 0.4f
    }
}
