/*
 * Logging front end for socket traffic, reached through the static logger. log writes to Logcat
 * under the WgSocketLog tag and then, when LogSwitch reports logging on, to LogUtils.file.
 * logTagged writes only to Logcat, so a message sent with a custom tag never reaches the file.
 */
package app.wg.protocol;

import android.util.Log;

import app.eeprom.LogSwitch;

import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Log facade with the WgSocketLog default tag. When the log switch is on, messages are also passed to s.j.
 */
public final class SocketLog {
    @NotNull
    public static final Logger logger = new Logger(null);

    public static final class Logger {
        public Logger() {
        }

        public final void log(@NotNull String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            logTagged("WgSocketLog", msg);
            // The file copy is decided on each call and is written after the Logcat line.
            if (LogSwitch.INSTANCE.isLogEnabled()) {
                LogUtils.file(msg);
            }
        }

        public final void logTagged(@NotNull String tag, @NotNull String msg) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            Log.d(tag, msg);
        }

        public Logger(DefaultConstructorMarker marker) {
            this();
        }
    }
}
