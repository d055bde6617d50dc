package renrenex.heightincreaseexercise.tallerexercise.activity

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import app.fitness.UserPrefs
import renrenex.heightincreaseexercise.tallerexercise.R
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The weekly goal screen (opened for a result from the Plan tab): the day the goal's week starts on, which
 * the tab's week row begins with. A choice is stored and returns 1, so that the tab refreshes.
 */
class SetGoalActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.screen_set_goal)
        setContentView(R.layout.activity_set_goal)
        val days = findViewById<RadioGroup>(R.id.set_goal_days)
        val names = DateFormatSymbols.getInstance().weekdays
        for (day in Calendar.SUNDAY..Calendar.SATURDAY) {
            val button = RadioButton(this)
            button.text = names[day]
            button.isChecked = day == UserPrefs.getExerciseGoalStartDay(this)
            button.setOnClickListener {
                UserPrefs.saveExerciseGoalStartDay(this, day)
                setResult(1)
                finish()
            }
            days.addView(button)
        }
    }
}
