/*
 * Logging front end reached through the static logger. log sends a message under the WgBleLog tag,
 * logTagged takes any tag, and logError attaches a throwable. Messages from log and logTagged also
 * go to LogUtils.file when LogSwitch reports logging on, while logError writes only to Logcat.
 */
package app.wg.protocol;

import android.util.Log;

import app.eeprom.LogSwitch;

import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Log facade with the WgBleLog default tag. When the log switch is on, messages are also passed to s.j.
 */
public final class BleLog {
    /**
     * Single shared instance; the marker constructor only delegates to the no-argument one.
     */
    @NotNull
    public static final Logger logger = new Logger(null);

    public static final class Logger {
        public Logger() {
        }

        public final void log(@NotNull String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            logTagged("WgBleLog", msg);
        }

        public final void logTagged(@NotNull String tag, @NotNull String msg) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            // The switch is read on every call, so turning it on or off takes effect from the next
            // message; the Logcat line is written either way.
            if (LogSwitch.INSTANCE.isLogEnabled()) {
                LogUtils.file(msg);
            }
            Log.d(tag, msg);
        }

        public final void logError(@NotNull String msg, @NotNull Throwable tr) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter(tr, "tr");
            Log.d("WgBleLog", msg, tr);
        }

        public Logger(DefaultConstructorMarker marker) {
            this();
        }
    }
}
