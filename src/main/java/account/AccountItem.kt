package account

import settings.SettingItem

/** The account row: avatar, name (or a sign-in prompt) and the account's accent colour. */
class AccountItem(id: Int) : SettingItem(id) {

    /** Sign-in state of the row: 0 signed out, 1 signed in, 2 signed in with a problem to report. */
    class State(var status: Int = 0)

    var avatarUrl: String? = null
    var accentColor: Int = 0
    private val state = State()

    fun avatar(url: String?): AccountItem {
        avatarUrl = url
        return this
    }

    fun color(color: Int): AccountItem {
        accentColor = color
        return this
    }

    fun state(): State = state
}
