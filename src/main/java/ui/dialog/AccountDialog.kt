/*
 * Shows the signed-in user's name, avatar and email in a bottom sheet and offers account deletion.
 * The init block picks an RTL or default layout and calls the overridden setContentView, which
 * binds every view and wires all clicks, so the dialog is fully set up when construction ends.
 * Delete closes the sheet and opens a confirmation alert whose positive button logs out and sends
 * a DismissEvent through accountLiveData.
 */
package ui.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.login.AuthUtils
import app.login.LoginManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytevex.widget.CircleImageView
import dialogs.AlertDialogBuilder
import events.DismissEvent
import locale.LocaleWrapper
import views.onClick

class AccountDialog(private val activity: Activity) : BottomSheetDialog(activity, R.style.Widget_Design_BottomSheetDialog) {

    private lateinit var imgClose: ImageView
    private lateinit var userAvatar: CircleImageView
    private lateinit var imgLogo: ImageView
    private lateinit var tvUserName: TextView
    private lateinit var tvUserEmail: TextView
    private lateinit var llContent: ConstraintLayout
    private lateinit var llEnd: ConstraintLayout
    private lateinit var deleteAccount: TextView
    private lateinit var cancelDelete: TextView

    init {
        val contentView = if (LocaleWrapper.isRtl(context)) R.layout.bottomsheet_account_rtl else R.layout.bottomsheet_account
        setContentView(contentView)
    }

    private fun bindViews() {
        // Each lookup uses !!, so a layout missing any of these ids throws during setContentView.
        llContent = findViewById<ConstraintLayout>(R.id.ll_container)!!
        llEnd = findViewById<ConstraintLayout>(R.id.ll_end_status)!!
        imgClose = findViewById<ImageView>(R.id.img_close)!!
        imgLogo = findViewById<ImageView>(R.id.img_logo)!!
        userAvatar = findViewById<CircleImageView>(R.id.iv_portrait)!!
        tvUserName = findViewById<TextView>(R.id.tv_account)!!
        tvUserEmail = findViewById<TextView>(R.id.tv_users)!!
        deleteAccount = findViewById<TextView>(R.id.btn_delete)!!
        cancelDelete = findViewById<TextView>(R.id.btn_cancel)!!
    }

    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)
        bindViews()

        // The ll_container section starts hidden and the ll_end_status section starts shown.
        llContent.visibility = View.GONE
        llEnd.visibility = View.VISIBLE

        imgClose.setOnClickListener {
            dismiss()
        }
        tvUserName.text = AuthUtils.getUserName()

        val avatarUrl = AuthUtils.getAvatarUrl()
        Glide.with(context)
            .load(avatarUrl)
            .V(R.drawable.ic_default_avatar)
            .i()
            .d()
            .into(userAvatar)
        val userEmail = AuthUtils.getUserEmail()
        // A null or empty email hides the row instead of showing a blank line.
        if (userEmail.isNullOrEmpty()) {
            tvUserEmail.visibility = View.GONE
        } else {
            tvUserEmail.visibility = View.VISIBLE
            tvUserEmail.text = userEmail
        }

        deleteAccount.onClick {
            // The sheet is dismissed before the alert is built, so cancelling the alert does not
            // bring the sheet back.
            dismiss()
            val builder = AlertDialogBuilder(context)
            builder.setMessage(context.getString(R.string.delete_account_message))
            builder.setPositiveButton(context.getString(R.string.delete)) { _, _ ->
                LoginManager.instance.logout(context)
                // Skipped when accountLiveData has not been assigned.
                accountLiveData?.l(DismissEvent())
            }
            builder.setNegativeButton(context.getString(R.string.cancel), null)
            builder.show()

        }

        // Cancel only closes the sheet; nothing is logged out.
        cancelDelete.onClick {
            dismiss()
        }

        imgLogo.setImageResource(R.drawable.img_account_logo)
    }
}
