// Stands in for Fragmentation's SupportActivityDelegate (me.yokeyword fragmentationx, not served by
// Maven Central): back press pops the activity's fragment back stack, or finishes the activity when
// nothing is left to pop; the fragment animator is the default one.
package me.yokeyword.fragmentation

import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import me.yokeyword.fragmentation.anim.FragmentAnimator

class SupportActivityDelegate(private val support: ISupportActivity) {
    private val activity = support as FragmentActivity
    var fragmentAnimator: FragmentAnimator = FragmentAnimator()
        private set

    fun onCreate(savedInstanceState: Bundle?) {
        fragmentAnimator = support.onCreateFragmentAnimator()
    }

    fun onPostCreate(savedInstanceState: Bundle?) {}

    fun onDestroy() {}

    /** No touch is held back in this stand-in (the library blocks touches during transitions). */
    fun dispatchTouchEvent(ev: MotionEvent): Boolean = false

    fun onBackPressed() {
        support.onBackPressedSupport()
    }

    fun onBackPressedSupport() {
        val fm = activity.supportFragmentManager
        if (fm.backStackEntryCount > 1) {
            fm.popBackStack()
        } else {
            activity.finish()
        }
    }

    fun onCreateFragmentAnimator(): FragmentAnimator = FragmentAnimator()
}
