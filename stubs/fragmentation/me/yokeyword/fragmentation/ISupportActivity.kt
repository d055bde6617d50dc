// Stands in for Fragmentation's ISupportActivity (me.yokeyword fragmentationx, not served by Maven
// Central): an activity whose back press and fragment animation go through a delegate.
package me.yokeyword.fragmentation

import me.yokeyword.fragmentation.anim.FragmentAnimator

interface ISupportActivity {
    fun getSupportDelegate(): SupportActivityDelegate?
    fun getFragmentAnimator(): FragmentAnimator
    fun onCreateFragmentAnimator(): FragmentAnimator
    fun onBackPressedSupport()
}
