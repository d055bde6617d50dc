package com.cylalor.thirtydaylib.activity

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.test.exercisestester.YoutubeVideoActivity
import com.zj.lib.guidetips.GuideTips
import kotlin.math.abs

// The exercise preview's listeners: swipe and the previous/next buttons step through the list, the
// video row plays the exercise's video, a tip's button shows the tip in full.

/** A sideways fling steps: to the left shows the next exercise, to the right the previous one. */
class GestureListener(private val activity: ActionPreviewActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val start = e1 ?: return false
        val dx = e2.x - start.x
        if (abs(dx) < MIN_DISTANCE || abs(dx) < abs(e2.y - start.y)) return false
        if (dx < 0) activity.next() else activity.previous()
        return true
    }

    private companion object {
        const val MIN_DISTANCE = 100f
    }
}

class PreviousClickListener(private val activity: ActionPreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.previous()
}

class NextClickListener(private val activity: ActionPreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.next()
}

/** Plays the shown exercise's video. */
class VideoClickListener(private val activity: ActionPreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val exercise = activity.exercise ?: return
        activity.startActivity(
            Intent(activity, YoutubeVideoActivity::class.java)
                .putExtra("action_id", exercise.id)
                .putExtra("video_url", exercise.videoUrl)
        )
    }
}

/** Shows a tip with its full content. */
class TipClickListener(private val activity: ActionPreviewActivity, private val tip: GuideTips) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(activity)
            .setTitle(tip.text)
            .setMessage(tip.content)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
