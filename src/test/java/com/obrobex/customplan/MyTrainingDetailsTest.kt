/*
 * Follows a custom plan from its intro page into the exercise editor and back into storage. A
 * one-entry action manifest goes into the download cache so the exercise loader has an exercise to
 * return. A plan holding that exercise at 30 is saved and its intro page opened. Its row is then
 * tapped, and the editor raises the amount and saves it over the plan's stored list.
 */
package com.obrobex.customplan

import android.view.View
import android.widget.TextView
import androidx.lifecycle.data.vo.ActionListVo
import androidx.recyclerview.widget.RecyclerView
import downloads.ActionDownloadStore
import app.core.WorkoutHelperUtils
import com.obrobex.customplan.utils.ExerciseDataLoader
import com.obrobex.userdefineplan.CPIntroductionActivity
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.laidOut

@RunWith(RobolectricTestRunner::class)
class MyTrainingDetailsTest {

    /**
     * The download cache is shared across tests, so clearing it keeps this manifest out of any
     * later test.
     */
    @After
    fun tearDown() {
        ActionDownloadStore.actionDownloadCache().clear()
    }

    @Test
    fun tappingAPlanExerciseEditsItsAmountAndSaveStoresIt() {
        val app = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(app)
        // Both initialisers run before any loader or activity reads app state.
        WorkoutHelperUtils.init(app)
        // The bundled action manifest: one exercise.
        ActionDownloadStore.parseActionDownloads("""[{"action_id":10}]""")
            .forEach { ActionDownloadStore.actionDownloadCache()[it.actionId] = it }
        // The test uses whichever exercise the loader returns first and does not depend on which
        // one it is.
        val exercise = ExerciseDataLoader.getExerciseMap(app).values.first()
        val action = ActionListVo().apply { actionId = exercise.id; time = 30; unit = exercise.unit }
        // saveTraining returns the stored plan, which the intent extra and the final check reuse.
        val training = MyTrainingUtils.saveTraining(app, "Evening", listOf(action))

        // The plan's page: tapping its exercise opens the editor on it.
        val intro = Robolectric.buildActivity(CPIntroductionActivity::class.java,
            android.content.Intent(app, CPIntroductionActivity::class.java).putExtra(CPIntroductionActivity.EXTRA_TRAINING, training)).setup()
        val list = intro.get().findViewById<RecyclerView>(com.obrobex.userdefineplan.R.id.intro_actions)
        // Lays the list out at height 2000 so it has rows to click.
        laidOut(list, 2000)
        list.getChildAt(0).performClick()
        val open = shadowOf(intro.get()).nextStartedActivity
        assertEquals(MyTrainingDetailsActivity::class.java.name, open.component!!.className)

        val details = Robolectric.buildActivity(MyTrainingDetailsActivity::class.java, open).setup().get()
        assertEquals(exercise.name ?: "", details.findViewById<TextView>(R.id.tv_action).text.toString())
        // In this flow the start button reads as save.
        assertEquals(app.getString(R.string.cp_save), details.findViewById<TextView>(R.id.text_start).text.toString())
        val before = details.findViewById<TextView>(R.id.tv_num).text.toString()
        details.findViewById<View>(R.id.iv_add).performClick()
        // The plus button changes the shown amount.
        assertTrue(before != details.findViewById<TextView>(R.id.tv_num).text.toString())
        details.findViewById<View>(R.id.btn_start).performClick()
        // Saving ends the editor.
        assertTrue(details.isFinishing)

        // The plan keeps the raised value.
        assertTrue(MyTrainingUtils.getActions(app, training.trainingActionSpFileName)[0].time > 30)
    }
}
