/*
 * Activity base that hands back navigation, touch dispatch, fragment animation and lifecycle steps
 * to a SupportActivityDelegate from the Fragmentation library. It still has the event registration
 * and init hooks of its parent classes.
 */
package com.zaldadex.workout.base

import android.os.Bundle
import android.view.MotionEvent
import me.yokeyword.fragmentation.ISupportActivity
import me.yokeyword.fragmentation.SupportActivityDelegate
import me.yokeyword.fragmentation.anim.FragmentAnimator

abstract class WorkoutSupportActivity : BaseObserverActivity(), ISupportActivity {

    private val fragmentDelegate = SupportActivityDelegate(this)

    /**
     * It subscribes to no events, so registering with EventManager adds nothing unless a subclass
     * overrides this.
     */
    override fun subscribedEvents(): Array<String> {
        return arrayOf()
    }

    override fun onBackPressedSupport() {
        fragmentDelegate.onBackPressedSupport()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return fragmentDelegate.onCreateFragmentAnimator()
    }

    /**
     * The delegate can consume the touch, for example during a fragment transition. Otherwise
     * normal dispatch runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return fragmentDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev)
    }

    override fun getSupportDelegate(): SupportActivityDelegate? {
        return fragmentDelegate
    }

    /**
     * Every back action goes through the delegate, including the toolbar arrow set up by
     * enableBack.
     */
    override fun onBackPressed() {
        fragmentDelegate.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate is set up before super.onCreate, which runs setContentView and the init
        // hooks that may start fragments.
        fragmentDelegate.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The delegate is torn down before the parent unregisters its observer.
        fragmentDelegate.onDestroy()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        fragmentDelegate.onPostCreate(savedInstanceState)
    }

    override fun getFragmentAnimator(): FragmentAnimator {
        return fragmentDelegate.fragmentAnimator
    }

    override fun onEvent(event: String, vararg args: Any) {}
}
