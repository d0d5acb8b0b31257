package app.shared.core.storage.prefs

import app.config.PrefsStore
import app.storage.SessionManager

/**
 * What the older shell's login keeps: the statement agreement (the app's one agreement flag) and
 * the last account and password that logged in.
 */
object SPAgent {
    private const val ACCOUNT = "SHELL_ACCOUNT"
    private const val PASSWORD = "SHELL_PASSWORD"

    private val session: SessionManager.Companion = SessionManager.Companion

    var isAgree: Boolean
        get() = session.isAgreeStatement()
        set(value) = session.getInstance().setAgreeStatement(value)

    val account: String?
        get() = PrefsStore.sharedPreferences.getString(ACCOUNT, null)

    val password: String?
        get() = PrefsStore.sharedPreferences.getString(PASSWORD, null)

    fun relogin(account: String, password: String) {
        PrefsStore.sharedPreferences.edit().putString(ACCOUNT, account).putString(PASSWORD, password).apply()
    }
}
