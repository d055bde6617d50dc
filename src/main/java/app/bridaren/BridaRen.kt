package app.bridaren

import account.AccountManager
import android.app.Activity
import android.content.Context
import androidx.core.lg.LoginCallback
import androidx.core.lg.LoginManager
import androidx.core.lg.LoginType
import app.event.DismissEvent
import app.event.HeaderEvent
import com.google.firebase.auth.FirebaseUser
import com.zaldadex.workout.loginui.LoginUIDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import sync.SyncHelper
import ui.dialog.sheetLiveData
import unnamed.LogoutEvent

/**
 * The account and its sync. From the settings page: with nobody signed in, the sign-in (its result
 * goes back to the page as a HeaderEvent); with an account signed in, its data is synced and the
 * account sheet shows. After a data change, the signed-in user's data is synced.
 */
object BridaRen {

    init {
        EventBus.getDefault().register(this)
    }

    @JvmStatic
    fun startSync(context: Context) {
        if (AccountManager.getInstance().status != AccountManager.STATUS_SIGNED_IN) {
            LoginManager.login(context as Activity, LoginType.GOOGLE, object : LoginCallback {
                override fun onCancel() {}

                override fun onSuccess(user: FirebaseUser) {
                    sheetLiveData?.postValue(HeaderEvent(true))
                }

                override fun onError(e: Exception) {
                    sheetLiveData?.postValue(HeaderEvent(false))
                }
            })
            return
        }
        sync(context)
        LoginUIDialog(context as Activity).show()
    }

    @JvmStatic
    fun sync(context: Context) {
        SyncHelper.sync(context, true)
    }

    /** The account sheet signed out: the settings page shows the signed-out account row. */
    @Subscribe
    fun onLogout(event: LogoutEvent) {
        sheetLiveData?.value = DismissEvent()
    }
}
