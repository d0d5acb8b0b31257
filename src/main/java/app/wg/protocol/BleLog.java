package app.wg.protocol;

import android.util.Log;

import app.eeprom.LogSwitch;

import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Log facade with the WgBleLog default tag. When the log switch is on, messages are also written to the log file (LogUtils.file).
 */
public final class BleLog {
    @NotNull
    public static final Logger Companion = new Logger(null);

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
            // Only the forward to the log file depends on the switch. Log.d below runs either way, after
            // the forward.
            if (LogSwitch.INSTANCE.isLogEnabled()) {
                LogUtils.file(msg);
            }
            Log.d(tag, msg);
        }

        public final void logError(@NotNull String msg, @NotNull Throwable tr) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter(tr, "tr");
            // Errors always carry the WgBleLog tag and never reach the log file, whatever the switch says.
            Log.d("WgBleLog", msg, tr);
        }

        /**
         * The marker is ignored; this constructor only delegates to the no-argument one.
         */
        public Logger(DefaultConstructorMarker marker) {
            this();
        }
    }
}
