package renrenex.heightincreaseexercise.tallerexercise.activity

import android.view.View
import app.ui.binding.DetailScreenBinding

// DetailScreenBinding's views under the names FirstExcitationActivity reads them by.
internal val DetailScreenBinding.animationView get() = lottieView
internal val DetailScreenBinding.iconImage get() = image
internal val DetailScreenBinding.labelTwo get() = secondText
internal val DetailScreenBinding.labelThree get() = thirdText
internal val DetailScreenBinding.labelFour get() = fourthText
internal val DetailScreenBinding.subtitleText get() = fifthText
internal val DetailScreenBinding.header get() = topLayout
internal val DetailScreenBinding.footerLayout get() = bottomLayout

/** app.ui2's scaleView(view, scale), called on the view. */
internal fun View.scaleView(scale: Float) = app.ui2.scaleView(this, scale)
