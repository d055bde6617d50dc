// Plain stand-in for MPAndroidChart (not served by any registry): the highlighted value (its x, y
// and the index of its data set). Written from the project's chart callers.
package com.github.mikephil.charting.highlight

class Highlight(x: Float, y: Float, dataSetIndex: Int)
