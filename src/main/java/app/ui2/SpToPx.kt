package app.ui2

import app.ui2.NumberFormatUtils.spToPx as toSpPx

/** [value] sp in pixels. */
fun spToPx(value: Number): Float = value.toSpPx()
