package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.fitness.UserPrefs
import app.locale.LocaleManager
import app.resource2.StringDecoder
import events.PlanClickEvent
import org.greenrobot.eventbus.EventBus
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * The introduction of a plan type (extras: the type, and whether today's workout follows). Start records
 * the intro as seen and opens what the caller opens once it was: the 30-day plan, sleep, the recipes,
 * or today's workout (the Plan tab opens it on the event it posts for that card).
 */
class TypeIntroActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.screen_type_intro)
        setContentView(R.layout.activity_type_intro)
        val type = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        val workoutFollows = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        val (title, text) = when (type) {
            1 -> R.string.planOneTitle to R.string.type_intro_plan_one
            4 -> R.string.plan_sleep to R.string.type_intro_sleep
            5 -> R.string.plan_recipes to R.string.type_intro_recipes
            else -> R.string.planZeroTitle to R.string.type_intro_plan_zero
        }
        findViewById<TextView>(R.id.type_intro_title).setText(title)
        findViewById<TextView>(R.id.type_intro_text).setText(text)
        findViewById<TextView>(R.id.type_intro_start).setOnClickListener {
            UserPrefs.saveInfoShown(this, type, true)
            when {
                workoutFollows -> EventBus.getDefault().post(PlanClickEvent(type, 6))
                type == 4 -> LocaleManager.getInstance().launch(this, MySleepDayActivity::class.java)
                type == 5 -> RecipesActivity.start(this)
                else -> startActivity(Intent(this, ThirtyDayPlanActivity::class.java))
            }
            finish()
        }
    }
}
