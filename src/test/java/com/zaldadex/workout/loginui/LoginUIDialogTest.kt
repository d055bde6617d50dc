/*
 * Signs a test user into FirebaseAuth with signInForTest, then opens the account sheet on a plain
 * AppCompatActivity. It checks the name, the e-mail and the hidden login block that the sheet
 * shows for that user. It then taps log out and accepts the confirmation. The user is signed in
 * before show(), so the sheet's views are compared against that account. The confirmation is taken
 * from ShadowDialog only after the sheet has closed.
 */
package com.zaldadex.workout.loginui

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renrenex.heightincreaseexercise.tallerexercise.R

/** The account sheet shows the signed-in account and signs out after the confirmation. */
@RunWith(RobolectricTestRunner::class)
class LoginUIDialogTest {

    @Test
    fun showsTheAccountAndLogsOut() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        FirebaseAuth.getInstance().signInForTest(
            FirebaseUser("u1", "Ann Lee", "ann@example.com", Uri.parse("file:///avatar.png"),
                listOf(UserInfo(FacebookAuthProvider.PROVIDER_ID)))
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = LoginUIDialog(activity)
        sheet.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Ann Lee", sheet.findViewById<TextView>(R.id.tv_account)!!.text.toString())
        val email = sheet.findViewById<TextView>(R.id.tv_sub_title)!!
        assertEquals(View.VISIBLE, email.visibility)
        assertEquals("ann@example.com", email.text.toString())
        // With a signed-in user the login block is GONE.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.ly_login)!!.visibility)

        // Advancing the looper clock one second lets timed work posted during show run before the
        // logout tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        sheet.findViewById<TextView>(R.id.tv_logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        // The sheet dismisses itself before the confirmation appears, so the latest dialog is the
        // AlertDialog.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Log out?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Accepting the confirmation signs the user out, leaving no current user.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
