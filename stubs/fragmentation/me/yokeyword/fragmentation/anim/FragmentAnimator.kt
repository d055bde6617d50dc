// Stands in for Fragmentation's FragmentAnimator (me.yokeyword fragmentationx, not served by Maven
// Central): the enter/exit animation resources of fragment transactions (0 = none).
package me.yokeyword.fragmentation.anim

open class FragmentAnimator(
    var enter: Int = 0,
    var exit: Int = 0,
    var popEnter: Int = 0,
    var popExit: Int = 0
)
