package unnamed

import org.greenrobot.eventbus.EventBus

/** The quit page answered "restart this exercise": the player's host starts it over. */
object ActivityStateHelper {
    class RestartEvent

    @JvmStatic
    fun notifyRestart() {
        EventBus.getDefault().post(RestartEvent())
    }
}
