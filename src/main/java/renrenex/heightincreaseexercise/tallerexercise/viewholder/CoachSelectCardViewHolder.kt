/*
 * Shows the selected coach as a pair of images on a card and opens a CoachSelectDialog when the
 * card is tapped. The card is hidden when coachName equals one decrypted value or ProManager
 * reports it is not enabled. initView reads coachName, so setCoachName must run before it. Dialog
 * callbacks redraw the images and write an activity result with code 2100, and a final pick also
 * backs out of the activity. shownIndex, initialIndex and userSelected are shared between the
 * redraw and the result so the result can tell whether the choice moved away from the first coach
 * shown.
 */
package renrenex.heightincreaseexercise.tallerexercise.viewholder

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.cylalor.thirtydaylib.base.BaseLifeCycleViewHolder
import renrenex.heightincreaseexercise.tallerexercise.R
import nm.CoachSelectBinding
import pm.CoachSelectDialog
import um.CoachSettings
import um.ProManager
import app.resource2.StringDecoder as StringCipher
import ext.clickWithDebounce

class CoachSelectCardViewHolder(context: Context, lifeCycleOwner: LifecycleOwner, itemView: View) :
    BaseLifeCycleViewHolder(context, lifeCycleOwner, itemView) {

    private val binding: CoachSelectBinding by lazy { CoachSelectBinding.bind(itemView) }
    /**
     * -1 means no coach drawn yet, so the first updateCoachImages call draws unless selectedCoach
     * also returns -1.
     */
    private var shownIndex = -1
    private var coachName = ""
    /**
     * Set once, by the first redraw that draws, and never reset, so it marks the coach the card
     * started with.
     */
    private var initialIndex = -1
    private var userSelected = false

    fun setCoachName(name: String) {
        coachName = name
    }

    override fun initView(view: View) {
        if (coachName == StringCipher.decrypt("", "") || !ProManager.getInstance().isEnabled()) {
            binding.root.visibility = View.GONE
        }
        updateCoachImages()
        binding.root.clickWithDebounce {
            val coachIndex = CoachSettings.selectedCoach()
            // The third argument is true exactly when coachName matches the value that also hides
            // the card.
            CoachSelectDialog(getContext(), coachIndex, coachName == StringCipher.decrypt("", ""))
                .setCallback(object : CoachSelectDialog.Callback {
                    override fun onCoachChanged(coachIndex: Int) {
                        updateCoachImages()
                        sendResult()
                    }

                    override fun onCoachSelected(coachIndex: Int) {
                        userSelected = true
                        // shownIndex is updated without a redraw, so a later updateCoachImages
                        // with this index returns early.
                        shownIndex = CoachSettings.selectedCoach()
                        sendResult()
                        getActivity().onBackPressed()
                    }
                })
                .show()
        }
    }

    private fun updateCoachImages() {
        val coachIndex = CoachSettings.selectedCoach()
        // Returning here also leaves initialIndex untouched, so it is only captured when images
        // are actually drawn.
        if (coachIndex == shownIndex) return
        if (initialIndex == -1) {
            initialIndex = coachIndex
        }
        shownIndex = coachIndex
        // For example, index 2 gives icon_coach_ml_a first and icon_coach_m_b second; any index
        // outside 0..3 falls back to index 0's pair.
        val (coachImage1, coachImage2) = when (coachIndex) {
            0 -> R.drawable.icon_coach_m_a to R.drawable.icon_coach_ml_b
            1 -> R.drawable.icon_coach_f_a to R.drawable.icon_coach_fl_b
            2 -> R.drawable.icon_coach_ml_a to R.drawable.icon_coach_m_b
            3 -> R.drawable.icon_coach_fl_a to R.drawable.icon_coach_f_b
            else -> R.drawable.icon_coach_m_a to R.drawable.icon_coach_ml_b
        }
        binding.ivCoachFirst.setImageResource(coachImage1)
        binding.ivCoachSecond.setImageResource(coachImage2)
    }

    // Reports to the calling screen whether a coach was picked and whether it differs from the initial one
    private fun sendResult() {
        // For example, initialIndex 0 and shownIndex 3 give true; reopening the dialog and going
        // back to 0 gives false.
        val coachChanged = initialIndex != shownIndex
        val data = Intent()
        data.putExtra(StringCipher.decrypt("", ""), userSelected)
        data.putExtra(StringCipher.decrypt("", ""), coachChanged)
        getActivity().setResult(2100, data)
    }
}
