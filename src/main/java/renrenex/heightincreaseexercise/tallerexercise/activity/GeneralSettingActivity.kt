package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import app.resource2.StringRes
import com.cytevex.widget.setting.view.ContainerView

/** The general-settings screen opened from the Settings tab: a settings list under its title. */
class GeneralSettingActivity : AppCompatActivity() {

    lateinit var containerView: ContainerView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringRes.generalSettings)
        containerView = ContainerView(this)
        val scroll = ScrollView(this)
        scroll.addView(containerView)
        setContentView(scroll)
    }

    companion object {
        @JvmStatic
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, GeneralSettingActivity::class.java))
        }
    }
}
