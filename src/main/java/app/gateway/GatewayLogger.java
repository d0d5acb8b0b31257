/*
 * Socket logger that passes each message to the base SocketLogger and, while LogSwitch has logging
 * on, also writes it to a file through LogUtils.file. Companion.create returns a new instance on
 * each call.
 */
package app.gateway;

import com.blankj.utilcode.util.LogUtils;

import app.eeprom.LogSwitch;
import app.socket.client.SocketLogger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Socket 协议层日志输出器。
 */
public final class GatewayLogger extends SocketLogger {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final GatewayLogger create() {
            return new GatewayLogger();
        }
    }

    @Override // app.socket.client.SocketLogger
    public void log(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The base logger always gets the message; the switch is checked per message and only
        // decides the extra file write.
        super.log(msg);
        if (LogSwitch.INSTANCE.isLogEnabled()) {
            LogUtils.file(msg);
        }
    }
}
