package com.zj.lib.guidetips

import android.content.Context
import app.coach.CoachTip
import com.cylalor.thirtydaylib.data.ExerciseRepository

/** One guide tip of an exercise: an exercise's coach tip (text and content). */
class GuideTips(text: String?, content: String?) : CoachTip(text, content)

/** The guide tips of each exercise: its coach tips. */
class GuideTipsManager private constructor() {
    fun getTips(actionId: Int): List<GuideTips> =
        ExerciseRepository.instance.getExercise(actionId)?.coachTips.orEmpty()
            .map { GuideTips(it.text, it.content) }

    companion object {
        private val instance = GuideTipsManager()

        @JvmStatic
        fun getInstance(context: Context): GuideTipsManager = instance
    }
}
