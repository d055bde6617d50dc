package kotlinx.android.synthetic.main.fragment_my_rest

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import renrenex.heightincreaseexercise.tallerexercise.R

// The views of layout fragment_my_rest that MyRestFragment reads (written by hand for the
// kotlin-android-extensions plugin).

val Fragment.rest_btn_skip_tv: TextView
    get() = requireView().findViewById(R.id.rest_btn_skip_tv)

val Fragment.view_bottom_click: View
    get() = requireView().findViewById(R.id.view_bottom_click)

val Fragment.cutout_line_top: Guideline?
    get() = view?.findViewById(R.id.cutout_line_top)

val Fragment.rest_progress_bar: ProgressBar
    get() = requireView().findViewById(R.id.rest_progress_bar)
