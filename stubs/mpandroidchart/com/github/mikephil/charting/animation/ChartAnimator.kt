// Plain stand-in for MPAndroidChart (not served by any registry): the chart's animation phases.
// The stand-in does not animate: both phases stay complete (1).
package com.github.mikephil.charting.animation

class ChartAnimator {
    val phaseX = 1f
    val phaseY = 1f
}
