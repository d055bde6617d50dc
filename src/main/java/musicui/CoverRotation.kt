package musicui

import android.animation.ValueAnimator
import model.MusicItem

/**
 * Where the music card's turning cover of [item] is: the played time (ms, -1 before it starts), the
 * cover's angle, the playing animation's progress, and the animator that turns it.
 */
class CoverRotation(
    val item: MusicItem,
    var time: Long = -1,
    var angle: Float = 0f,
    var progress: Float = 0f,
    var animator: ValueAnimator? = null,
)
