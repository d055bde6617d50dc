package com.obrobex.rate.view

/** The rate dialog's row of stars, in the order the user reads them. */
class StarCheckGroup(private val stars: List<StarCheckView>) {

    /** Pulses the stars one after another to invite a tap. */
    fun startAnimation() {
        stars.forEachIndexed { index, star ->
            star.animate().scaleX(1.2f).scaleY(1.2f).setStartDelay(index * 120L).setDuration(120)
                .withEndAction { star.animate().scaleX(1f).scaleY(1f).setDuration(120) }
        }
    }

    /** Checks the stars up to and including [level] (0-based) and clears the rest. */
    fun selectLevel(level: Int) {
        stars.forEachIndexed { index, star -> star.setCheck(index <= level) }
    }
}
