// Plain stand-in for MPAndroidChart (not served by any registry): the chart's animation state,
// handed to its line renderer. The stand-in does not animate.
package com.github.mikephil.charting.animation

class ChartAnimator
