/*
 * A bottom sheet that shows the signed-in account and offers logout. The init block picks an RTL
 * or LTR layout and passes it to the overridden setContentView. That override binds every view: it
 * hides the login panel, shows the account panel and fills it from SignedInAccount. Logout closes
 * the sheet and opens a confirmation alert. Only OK in that alert calls LoginManager.logout and
 * posts a LogoutEvent on LoginStateBus.
 */
package com.zaldadex.workout.loginui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.lg.LoginManager
import androidx.core.lg.LoginType
import androidx.core.lg.SignedInAccount
import com.bumptech.glide.Glide
import com.zaldadex.workout.commonutils.ui.ClickUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytevex.widget.CircleImageView
import com.cytevex.widget.CustomAlertDialog
import unnamed.LocaleHelper
import unnamed.LogoutEvent

class LoginUIDialog(mActivity: Activity) : BottomSheetDialog(mActivity, R.style.LoginUIBottomSheetDialog) {

    /**
     * Right-to-left locales get the mirrored layout. Either call goes through the override below,
     * so binding happens during construction.
     */
    init {
        if (LocaleHelper.isRtl(context)) {
            setContentView(R.layout.layout_login_dialog_rtl)
        } else {
            setContentView(R.layout.layout_login_dialog)
        }
    }

    /**
     * The sheet is dismissed before the alert appears. Cancel has a null listener, so it only
     * closes the alert.
     */
    private fun showLogoutDialog() {
        dismiss()
        val builder = CustomAlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.login_out_sure))
        builder.setPositiveButton(context.getString(R.string.action_ok)) { _, _ ->
            LoginManager.logout(context)
            // The safe call skips posting when get() returns null.
            LoginStateBus.get()?.post(LogoutEvent())
        }
        builder.setNegativeButton(context.getString(R.string.action_cancel), null)
        builder.show()
    }


    /**
     * Both layouts must contain every id looked up here. Each !! throws if a view is missing.
     */
    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)

        // The login panel is hidden and the logout panel shown, so this sheet only ever presents
        // the signed-in state.
        val progressBar = findViewById<ConstraintLayout>(R.id.ly_login)!!
        progressBar.visibility = View.GONE

        val userPanel = findViewById<ConstraintLayout>(R.id.ly_logout)!!
        userPanel.visibility = View.VISIBLE

        val close: ImageView = findViewById(R.id.iv_close_logout)!!
        close.setOnClickListener {
            dismiss()
        }
        val accountNameTV: TextView = findViewById(R.id.tv_account)!!
        accountNameTV.text = SignedInAccount.getUserName()

        val accountIV: CircleImageView? = findViewById(R.id.iv_account_logout)
        // The default user icon is shown while the avatar loads.
        Glide.with(context)
            .load(SignedInAccount.getAvatarUrl())
            .placeholder(R.drawable.icon_user_default)
            .dontAnimate()
            .centerCrop()
            .into(accountIV!!)
        val emailForTips = SignedInAccount.getUserEmail()

        // The subtitle shows the email only when it is non-null and non-empty. Otherwise it is
        // hidden.
        if (emailForTips.isNullOrEmpty()){
            val subTitle: TextView = findViewById(R.id.tv_sub_title)!!
            subTitle.visibility = View.GONE
        }else{
            val subTitle: TextView = findViewById(R.id.tv_sub_title)!!
            subTitle.visibility = View.VISIBLE
            subTitle.text = emailForTips
        }


        val logout: TextView? = findViewById(R.id.tv_logout)
        // Debounced, so rapid taps do not open several confirmation alerts.
        ClickUtils.setDebouncedClick(logout){
            showLogoutDialog()
        }

        val cancel: TextView? = findViewById(R.id.tv_cancel)
        ClickUtils.setDebouncedClick(cancel){
            dismiss()
        }
        // Every login type other than Facebook gets the Google icon.
        if (SignedInAccount.getLoginType() == LoginType.FACEBOOK) {
            findViewById<ImageView>(R.id.iv_type)!!
                .setImageResource(R.drawable.icon_login_facebook_r)
        } else {
            findViewById<ImageView>(R.id.iv_type)!!
                .setImageResource(R.drawable.icon_login_google_r)
        }
    }
}
