/*
 * An exercise with id 842 uses FocusAreaRepository defaults; other exercises use their custom
 * field ids, or an empty list when none are set.
 */
package app.ui2

import androidx.core.data.ExerciseVo
import app.workout.ui.FocusAreaRepository

object ExerciseFieldUtils {
    @JvmStatic
    fun ExerciseVo.getCustomFieldIds(): List<Int> {
        return if (id == 842) {
            FocusAreaRepository.defaultFieldIds()
        } else {
            customFields?.fieldIds ?: emptyList()
        }
    }
}
