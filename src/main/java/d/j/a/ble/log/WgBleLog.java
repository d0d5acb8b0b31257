/*
 * Provides one shared logger for the BLE code. The d method sends each message under a fixed tag
 * to log, which writes it to Logcat and sometimes also to a file through LogUtils. The file write
 * depends on LogSwitch at the moment of the call, so turning the switch on or off changes only
 * later messages.
 */
package d.j.a.ble.log;

import android.util.Log;

import app.eeprom.LogSwitch;

import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WgBleLog {
    @NotNull
    public static final Logger Companion = new Logger(null);

    public static final class Logger {

        public Logger() {
        }

        /**
         * Kotlin's synthetic constructor form; the marker is ignored and construction defers to
         * the no-argument constructor.
         */
        public Logger(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Uses the fixed tag "WgBleLog", so callers that need another tag must call log directly.
         */
        public final void d(@NotNull String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            log("WgBleLog", msg);
        }

        /**
         * Every message always goes to Logcat; it is also written to the log file, but only while LogSwitch
         * reports logging enabled.
         */
        public final void log(@NotNull String tag, @NotNull String msg) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (LogSwitch.INSTANCE.isLogEnabled()) {
                LogUtils.file(msg);
            }
            Log.d(tag, msg);
        }
    }

}
