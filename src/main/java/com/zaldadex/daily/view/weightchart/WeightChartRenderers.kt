package com.zaldadex.daily.view.weightchart

import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer

/** The weight curve is drawn by the chart library's line renderer. */
typealias WeightLineChartRenderer = LineChartRenderer

/** The weight axis labels, grid and average line are drawn by the chart library's y-axis renderer. */
typealias WeightYAxisRenderer = YAxisRenderer
