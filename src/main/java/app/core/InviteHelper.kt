package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import app.resource2.StringRes

/** Invites a friend: shares the invite text, with [link] if one is given. */
object InviteHelper {
    @JvmStatic
    fun launch(activity: Activity, link: String?) {
        // With a null link, the invite text is shared alone; otherwise the link follows after a
        // space.
        val text = activity.getString(StringRes.shareAppText) + (link?.let { " $it" } ?: "")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        try {
            // If no app can handle the chooser, the exception is only printed and nothing is
            // shown.
            activity.startActivity(Intent.createChooser(intent, activity.getString(StringRes.inviteFriends)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
