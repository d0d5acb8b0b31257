package app.gateway;

import d.d.a.c.s;

import app.eeprom.LogSwitch;
import app.socket.client.SocketLogger;

import g.a0.d.l;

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

        public Companion(g.a0.d.g_2 marker) {
            this();
        }

        @NotNull
        public final GatewayLogger create() {
            return new GatewayLogger();
        }
    }

    /**
     * Always logs through the base logger, and additionally through s.j only while LogSwitch has
     * logging enabled.
     */
    @Override // app.socket.client.SocketLogger
    public void log(@NotNull String msg) {
        l.f(msg, "msg");
        super.log(msg);
        if (LogSwitch.INSTANCE.isLogEnabled()) {
            s.j(msg);
        }
    }
}
