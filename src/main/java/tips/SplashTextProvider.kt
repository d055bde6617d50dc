package tips

import android.content.Context
import renrenex.heightincreaseexercise.tallerexercise.R

/** The slogan shown under the logo on the splash screen. */
object SplashTextProvider {
    class SplashText(val content: String)

    @JvmStatic
    fun getSplashText(context: Context): SplashText =
        SplashText(context.getString(R.string.splash_slogan))
}
