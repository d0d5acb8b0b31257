/*
 * Writes client log lines to the Android log. The companion's debug and error always use the fixed
 * tag ClientSocketLog and ignore the instance field; only the instance log method uses tag, which
 * setTag can change.
 */
package app.socket.client;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class SocketLogger {



    @NotNull
    public String tag = "ClientSocketLog";




    /**
     * Stateless; debug goes to Log.d and error to Log.e.
     */
    @NotNull
    public static final LoggerCompanion companion = new LoggerCompanion((DefaultConstructorMarker) null);

    public void debugWithTag(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.d(tag, msg);

    }

    public void log(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        debugWithTag(tag, msg);
    }

    public final void setTag(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        this.tag = tag;
    }

    /**
     * debug and error share one fixed tag, so setTag on an instance never changes their output.
     */
    public static final class LoggerCompanion {
        public LoggerCompanion() {
        }

        public final void debug(@NotNull String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            debugWithTag("ClientSocketLog", msg);
        }

        public final void debugWithTag(@NotNull String tag, @NotNull String msg) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            Log.d(tag, msg);

        }


        public final void error(@NotNull String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            Log.e("ClientSocketLog", msg);
        }

        public LoggerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
