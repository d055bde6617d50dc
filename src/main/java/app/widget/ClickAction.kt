package app.widget

import unnamed.OnClickCallback

/** A click listener that takes one click and drops the ones that follow within 500 ms ([OnClickCallback]). */
abstract class ClickAction : OnClickCallback()
