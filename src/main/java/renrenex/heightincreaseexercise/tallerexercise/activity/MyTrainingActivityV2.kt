/*
 * Hosts TrainingListFragment in its container and offers a start helper that does nothing when
 * given a null context.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.main2.TrainingListFragment
import renrenex.heightincreaseexercise.tallerexercise.R

/** The list of the user's own trainings. */
class MyTrainingActivityV2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.screen_my_training)
        setContentView(R.layout.activity_my_training_v2)
        // On recreation the fragment manager restores the fragment under TrainingListFragment.TAG,
        // so it is only replaced on the first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.my_training_container, TrainingListFragment.newInstance(), TrainingListFragment.TAG)
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MyTrainingActivityV2::class.java))
        }
    }
}
