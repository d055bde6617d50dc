package com.cylalor.thirtydaylib.views

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** A Lottie animation that loops for as long as it is shown. */
class LottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    init {
        repeatCount = LottieDrawable.INFINITE
    }
}
