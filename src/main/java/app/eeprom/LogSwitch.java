/*
 * Keeps a process-wide cached copy of the WG_ENABLE_LOG preference, which defaults to false, and
 * writes changes through to shared preferences.
 */
package app.eeprom;

import app.config.PrefsStore;
import app.util2.CommonExtKt;

import org.jetbrains.annotations.NotNull;

public final class LogSwitch {

    @NotNull
    public static final LogSwitch INSTANCE = new LogSwitch();
    public static boolean logEnabled;
    public static boolean needsLoad = true;

    // Reads the flag from preferences only on the first call.
    public final boolean isLogEnabled() {
        if (needsLoad) {
            logEnabled = PrefsStore.sharedPreferences.getBoolean("WG_ENABLE_LOG", false);
            needsLoad = false;
        }
        return logEnabled;
    }

    public final void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        CommonExtKt.applyMulti(PrefsStore.sharedPreferences, new LogFlagWriter(enabled));
        // Clearing needsLoad makes later reads return the value set here instead of reloading it
        // from preferences.
        needsLoad = false;
    }
}
