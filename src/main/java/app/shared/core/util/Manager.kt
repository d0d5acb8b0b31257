package app.shared.core.util

/**
 * The older shell's debug switch (ten taps on the login logo): while it is on, the login takes
 * any account.
 */
object Manager {
    var debugFlag = false
}
